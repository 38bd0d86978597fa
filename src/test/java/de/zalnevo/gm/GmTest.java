/*
 * Drives the plug-in through the stub server's text lines and checks its German replies and the
 * game modes that result. Bukkit.load() runs once before all tests to register the commands and
 * enable the plug-in, and each run call captures what the stub prints while it handles one line.
 * Players stay registered across tests, but a later join of the same name replaces the player,
 * resetting permissions and game mode to SURVIVAL.
 */
package de.zalnevo.gm;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.junit.BeforeClass;
import org.junit.Test;

public class GmTest {
	@BeforeClass
	public static void load() throws Exception {
		Bukkit.load();
	}

	/**
	 * Returns everything printed while one line is handled, decoded as UTF-8 so the § colour codes
	 * compare intact.
	 */
	private static String run(String line) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream old = System.out;
		System.setOut(new PrintStream(out, true, UTF_8));
		Bukkit.run(line);
		System.setOut(old);
		return out.toString(UTF_8);
	}

	@Test
	public void ownMode() {
		run("join Anna gm.0 gm.1 gm.2 gm.3");
		// Counts down from 3 so every step changes the mode, ending at index 0, SURVIVAL.
		for (int i = 3; i >= 0; i--) {
			assertTrue(run("Anna /gm " + i).contains("[Anna] §6Du bist nun im"));
			assertEquals(GameMode.values()[i], Bukkit.getPlayer("Anna").getGameMode());
		}
		// Ben joins with no permissions, so both the permission reply and the range reply are
		// checked.
		run("join Ben");
		assertTrue(run("Ben /gm 1").contains("[Ben] §cDu hast nicht die Berechtigung!"));
		assertEquals(GameMode.SURVIVAL, Bukkit.getPlayer("Ben").getGameMode());
		assertTrue(run("Ben /gm 4").contains("[Ben] §cAngabe! GameModes: 0 - 3"));
	}

	@Test
	public void otherMode() {
		run("join Anna gm.0.other gm.1.other gm.2.other gm.3.other");
		run("join Ben");
		for (int i = 3; i >= 0; i--) {
			// The lower-case name still finds Ben, because the stub looks players up by
			// lower-cased name.
			String out = run("Anna /gm " + i + " ben");
			assertTrue(out.contains("[Ben] §6Du bist nun im") && out.contains("[Anna] §6Gamemode von §aBen"));
			assertEquals(GameMode.values()[i], Bukkit.getPlayer("Ben").getGameMode());
		}
		assertTrue(run("Ben /gm 1 Anna").contains("[Ben] §cDu hast du nicht die Berechtigung!"));
		// Anna was re-joined at the start of this test, so her mode is SURVIVAL unless the command
		// wrongly applied.
		assertEquals(GameMode.SURVIVAL, Bukkit.getPlayer("Anna").getGameMode());
		assertTrue(run("Anna /gm 4 Ben").contains("[Anna] §cAngabe! Gamemodes: 0 - 3"));
		// Zed never joined, so the player lookup finds nothing.
		assertTrue(run("Anna /gm 1 Zed").contains("[Anna] §cKein Spielername angegeben oder der Spieler ist nicht online!"));
	}

	@Test
	public void consoleAndUsage() {
		// A line that starts with "/" is sent by the console rather than by a player.
		assertTrue(run("/gm 1").contains("[CONSOLE] Man muss ein Spieler sein"));
		run("join Anna gm.1");
		// Three arguments are more than the command accepts, so the usage reply is expected.
		assertTrue(run("Anna /gm 1 Anna x").contains("[Anna] §cBenutzte <0-3> [Spielername]"));
	}
}
