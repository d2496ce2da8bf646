// Stand-in for the Bukkit API's JavaPlugin: a plug-in's main class, loaded from its jar's
// plugin.yml, with its data folder and config.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin implements Plugin {

	private boolean enabled;
	private URLClassLoader loader;
	private File configFile;
	private FileConfiguration config;

	/** Reads the plugin.yml of a jar or classes folder and creates its main class. */
	public static JavaPlugin load(URL jar, File serverFolder) throws ReflectiveOperationException {
		URLClassLoader loader = new URLClassLoader(new URL[] {jar}, JavaPlugin.class.getClassLoader());
		Map<String, Object> description = read(loader.findResource("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main"))
				.getDeclaredConstructor().newInstance();
		plugin.loader = loader;
		plugin.configFile = new File(serverFolder, "plugins/" + description.get("name") + "/config.yml");
		return plugin;
	}

	/** A YAML file's top level, empty when there is no file. */
	private static Map<String, Object> read(URL yaml) {
		if (yaml == null) {
			return new LinkedHashMap<>();
		}
		try (InputStream in = yaml.openStream()) {
			Map<String, Object> values = new Yaml().load(in);
			return values == null ? new LinkedHashMap<>() : values;
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	@Override
	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		if (this.enabled != enabled) {
			this.enabled = enabled;
			if (enabled) {
				onEnable();
			} else {
				onDisable();
			}
		}
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	/** Reads config.yml from the data folder, with the jar's own config.yml as its defaults. */
	public void reloadConfig() {
		try {
			// A config.yml that is bad YAML or not a mapping throws here; Bukkit logs it and uses
			// an empty configuration.
			config = new FileConfiguration(read(configFile.isFile() ? configFile.toURI().toURL() : null),
					read(loader.findResource("config.yml")));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void saveConfig() {
		try {
			// The IOException is thrown on; Bukkit's saveConfig logs it instead.
			getConfig().save(configFile);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** Copies the jar's config.yml into the data folder, unless one is there already. */
	public void saveDefaultConfig() {
		if (!configFile.exists()) {
			configFile.getParentFile().mkdirs();
			try (InputStream in = loader.findResource("config.yml").openStream()) {
				Files.copy(in, configFile.toPath());
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
	}

}
