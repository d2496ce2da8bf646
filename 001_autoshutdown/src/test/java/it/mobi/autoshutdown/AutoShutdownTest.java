/*
 * Checks the plug-in's shutdown countdown only through what it prints. Each test writes a
 * StopServerAfter value into config.yml, loads the plug-in from target/classes, then joins and
 * quits players by console command and polls the captured console. The console buffer is static
 * and shared by all tests, so each start clears it.
 */
package it.mobi.autoshutdown;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import it.mobi.autoshutdown.listeners.StopServer;
import it.mobi.autoshutdown.main.Main;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs the plug-in as the stand-in server loads it, from its plugin.yml, and drives it with console
 * commands. The countdowns are real minutes.
 */
class AutoShutdownTest {

	static final ByteArrayOutputStream out = new ByteArrayOutputStream();

	@TempDir
	Path folder;
	Server server;
	Main main;

	@BeforeAll
	static void captureConsole() {
		// Set once for the class, so every println of the plug-in and the server lands in out,
		// which waitFor and the asserts read.
		System.setOut(new PrintStream(out, true));
	}

	void start(String stopServerAfter) throws Exception {
		setStopServerAfter(stopServerAfter);
		out.reset();
		server = new Server(folder.toFile(), "1.16.5-R0.1-SNAPSHOT");
		main = (Main) server.load(new File("target/classes").toURI().toURL());
	}

	void setStopServerAfter(String value) throws Exception {
		Path config = folder.resolve("plugins/AutoShutdown/config.yml");
		Files.createDirectories(config.getParent());
		Files.write(config, ("Commands:\n  StopServerAfter: " + value + "\n").getBytes());
	}

	static void waitFor(String text, int seconds) throws InterruptedException {
		// Polls every 100 ms, so it makes seconds * 10 tries; with 0 seconds it does not wait and
		// only the assert checks the text.
		for (int i = 0; i < seconds * 10 && !out.toString().contains(text); i++) {
			Thread.sleep(100);
		}
		assertTrue(out.toString().contains(text), text + " not in:\n" + out);
	}

	@AfterEach
	void stop() throws Exception {
		// The timer is static, so a countdown left running would outlast this test and its server.
		if (StopServer.timer != null) {
			StopServer.timer.cancel();
		}
		server.shutdown();
		server.awaitStop(5);
	}

	@Test
	void emptyServerShutsDownAfterTheSetMinutes() throws Exception {
		start("1");
		waitFor("1min Countdown started", 15);
		// With a 1-minute setting, the server must still run 55 s after the start message and stop
		// within the next 10.
		assertFalse(server.awaitStop(55));
		assertTrue(server.awaitStop(10));
		assertTrue(out.toString().contains("No Players joined for 1 minutes"));
	}

	@Test
	void joinCancelsTheCountdown() throws Exception {
		start("1");
		waitFor("1min Countdown started", 15);
		server.command("join Steve");
		assertFalse(server.awaitStop(65));
	}

	@Test
	void lastPlayerLeavingStartsANewCheck() throws Exception {
		start("1");
		server.command("join Steve");
		server.command("join Alex");
		out.reset();
		waitFor("PlayerCount: 2", 15);
		server.command("quit Alex");
		// Alex quitting leaves Steve online, so the count during the quit is 2 and no check
		// starts.
		assertFalse(out.toString().contains("Checking for Players"));
		server.command("quit Steve");
		waitFor("Checking for Players", 0);
		waitFor("1min Countdown started", 15);
	}

	@Test
	void zeroOrABadValueStartsNoCountdown() throws Exception {
		start("0");
		waitFor("PlayerCount: 0", 15);
		// min keeps its earlier value, 0, after an entry that is not a number.
		setStopServerAfter("soon");
		server.command("join Steve");
		out.reset();
		server.command("quit Steve");
		waitFor("Error while loading", 0);
		waitFor("PlayerCount: 0", 15);
		// runs on the main thread after the check
		server.command("join Steve");
		assertFalse(out.toString().contains("Countdown started"));
	}

	@Test
	void stopServerDisablesTheListeners() throws Exception {
		start("1");
		main.stopServer();
		out.reset();
		server.command("join Steve");
		server.command("quit Steve");
		assertFalse(out.toString().contains("PlayerCount"));
	}

}
