/*
 * Checks the elevator-sign plug-in only through console commands and what they print. Each test
 * starts a fresh server with the plug-in loaded and the scene from start. It runs commands through
 * run and looks in the returned text for the plug-in's messages and the player's teleport and
 * sound lines. After each test the server is shut down and given up to five seconds to stop.
 */
package it.mobi.elevatorsigns;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import it.mobi.elevatorsigns.main.Main;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.bukkit.Server;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs the plug-in as the stand-in server loads it, from its plugin.yml. Steve stands at x 0, z 0
 * beside a column of signs at x 1, z 0, with stone under his spot at heights 64 and 70.
 */
class ElevatorSignsTest {

	static final ByteArrayOutputStream out = new ByteArrayOutputStream();

	@TempDir
	File folder;
	Server server;

	@BeforeAll
	static void captureConsole() {
		System.setOut(new PrintStream(out, true));
	}

	@BeforeEach
	void start() throws Exception {
		server = new Server(folder, "1.16.5-R0.1-SNAPSHOT");
		server.load(new File("target/classes").toURI().toURL());
		run("join Steve 0.5 64 0.5", "block 0 63 0 STONE", "block 0 69 0 STONE",
				"sign Steve 1 64 0 OAK_SIGN [lift]", "sign Steve 1 70 0 OAK_SIGN [lift]");
	}

	/** Runs the commands and gives what they printed. */
	String run(String... commands) throws Exception {
		// Cleared first, so the returned text holds only this batch's output, not setup's or an
		// earlier call's.
		out.reset();
		for (String command : commands) {
			server.command(command);
		}
		return out.toString();
	}

	@AfterEach
	void stop() throws Exception {
		server.shutdown();
		server.awaitStop(5);
	}

	@Test
	void liftSignIsConfirmed() throws Exception {
		// The text splits at | into the lines "Ride [LI" and "FT] up" and is still confirmed,
		// while a sign reading [elevator] is not.
		assertTrue(run("sign Steve 1 66 0 OAK_SIGN Ride [LI|FT] up").contains("Elevator-Sign placed"));
		assertFalse(run("sign Steve 1 67 0 OAK_SIGN [elevator]").contains("Elevator-Sign placed"));
	}

	@Test
	void rideGoesToTheNextSignAboveOrBelow() throws Exception {
		// From 0.5 64 0.5 Steve rides to the sign at height 70 and keeps his x and z.
		String up = run("click Steve 1 64 0");
		assertTrue(up.contains("Steve teleported to 0.5 70.0 0.5") && up.contains("Steve hears UI_TOAST_IN"), up);
		assertTrue(run("sneak Steve on", "click Steve 1 70 0").contains("teleported to 0.5 64.0 0.5"));
		// Still sneaking, yet a sign reading [lift up] sends him up, so the written direction
		// outweighs sneaking.
		assertTrue(run("sign Steve 1 64 0 OAK_SIGN [lift up]", "click Steve 1 64 0").contains("teleported to 0.5 70.0"));
		assertTrue(run("sneak Steve off", "sign Steve 1 70 0 OAK_SIGN [lift down]", "click Steve 1 70 0")
				.contains("teleported to 0.5 64.0"));
	}

	@Test
	void wallSignPutsThePlayerOneBlockLower() throws Exception {
		// With the sign at 70 removed, the wall sign at 71 is the next one up, yet Steve lands at
		// 70, one block below it.
		assertTrue(run("block 1 70 0 AIR", "sign Steve 1 71 0 OAK_WALL_SIGN [lift]", "click Steve 1 64 0")
				.contains("teleported to 0.5 70.0 0.5"));
	}

	@Test
	void unsafeTargetsAreRefused() throws Exception {
		// Water at 69 leaves nothing solid under the landing spot at 70.
		String noFloor = run("block 0 69 0 WATER", "click Steve 1 64 0");
		assertTrue(noFloor.contains("has no floor") && !noFloor.contains("teleported"), noFloor);
		// The floor at 69 is back, but stone at 71 fills the block above the landing spot.
		String obstructed = run("block 0 69 0 STONE", "block 0 71 0 STONE", "click Steve 1 64 0");
		assertTrue(obstructed.contains("is obstructed") && !obstructed.contains("teleported"), obstructed);
	}

	@Test
	void versionKeepsMajorAndMinor() {
		assertEquals(1.16, Main.getVersion());
		// The new server takes over Bukkit, so getVersion reads its version text, 1.16, and still
		// gives 1.16.
		new Server(folder, "1.16-R0.1-SNAPSHOT");
		assertEquals(1.16, Main.getVersion());
	}

}
