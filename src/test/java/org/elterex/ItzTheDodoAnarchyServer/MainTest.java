/*
 * Runs the plug-in end to end: each test starts org.bukkit.Server as its own JVM in a fresh
 * temporary folder, types lines to it on standard input, and checks the printed output and the
 * YAML files left under plugins/AnarchyServer. The server remembers who joined only within one
 * process, so a test that needs a returning player runs it twice in the same folder, and only the
 * saved files carry state between the two runs.
 */
package org.elterex.ItzTheDodoAnarchyServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Scanner;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Starts the stand-in server with the plug-in as the README does, and reads what it prints. */
public class MainTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private String run(String... lines) throws Exception {
		// Uses the test's own Java and class path, with the temporary folder as working directory
		// so the plugins folder is made there; error output is merged in, closing standard input
		// ends the server's read loop, and the \A delimiter then reads everything printed until
		// the process exits.
		Process server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
				System.getProperty("java.class.path"), "org.bukkit.Server").directory(folder.getRoot())
				.redirectErrorStream(true).start();
		server.getOutputStream().write(String.join("\n", lines).getBytes());
		server.getOutputStream().close();
		return new Scanner(server.getInputStream()).useDelimiter("\\A").next();
	}

	private String file(String name) throws Exception {
		return new String(Files.readAllBytes(new File(folder.getRoot(), "plugins/AnarchyServer/" + name).toPath()));
	}

	/** Asserts that the output holds these pieces in this order. */
	private void assertSeen(String out, String... pieces) {
		// Each search starts where the previous piece started, not where it ended, so pieces may
		// overlap; a missing piece fails with the piece itself as the message.
		int at = 0;
		for (String piece : pieces) {
			at = out.indexOf(piece, at);
			assertTrue(piece, at >= 0);
		}
	}

	@Test
	public void start() throws Exception {
		assertSeen(run(), "AnarchyServer Plugin Enabled!");
		assertEquals("{}\n", file("players.yml"));
	}

	@Test
	public void vote() throws Exception {
		String out = run("join Bob", "vote Bob", "vote Ann");
		assertSeen(out, "[broadcast] Bob has voted!\n[Bob] item 1 DIAMOND_PICKAXE \"Bob's Vote Pickaxe\" {DIG_SPEED=2, DURABILITY=3}");
		// Ann never joined, yet her vote is still broadcast, and no item line follows it.
		assertTrue(out.endsWith("[broadcast] Ann has voted!\n"));
	}

	@Test
	public void join() throws Exception {
		String out = run("join Bob", "join Ann Bypass.GamemodeSet");
		assertSeen(out, "[Bob] game mode SURVIVAL\n[broadcast] Welcome: Bob", "This is an anarchy server", "[Ann] Damaging");
		// Ann's Bypass.GamemodeSet permission must keep her game mode from being set.
		assertFalse(out.contains("[Ann] game mode"));
	}

	@Test
	public void firstJoin() throws Exception {
		// Bob joins again in the same run, so the server counts him as having played before.
		String out = run("join Bob", "join Ann", "join Bob");
		assertSeen(out, "New Player: Bob[ 1 ]", "New Player: Ann[ 2 ]\n[broadcast] Everyone be nice!");
		assertTrue(out.endsWith("possibility!\n"));
	}

	@Test
	public void softbannedJoin() throws Exception {
		// The first run saves Bob as softbanned; the second run in the same folder reads that,
		// while the new process sees Bob as a new player again.
		run("join Bob", "/softban Bob");
		String out = run("join Bob");
		assertSeen(out, "[Bob] effect BLINDNESS amplifier 1 duration 1474836500\n[broadcast] New Player: Bob");
		assertFalse(out.contains("Welcome"));
	}

	@Test
	public void msg() throws Exception {
		assertSeen(run("join Bob msg.use", "join Ann", "Bob /msg Ann hello there", "Ann /msg Bob hi", "/msg Bob hi",
				"Bob /msg", "Bob /msg help", "Bob /msg Ann", "Bob /msg Zed hi"), "[Ann] (From Bob): hello there\n"
				+ "[Bob] (to Ann): hello there", "[Ann] You do not have permission", "[console] Only players",
				"[Bob] You dont have enough args", "[Bob] the /msg command", "[Bob] please enter", "[Bob] that is not a player");
	}

	@Test
	public void softban() throws Exception {
		assertSeen(run("join Bob", "join Eve", "join Mod softban.use", "Eve /softban Bob", "/softban", "/softban help",
				"/softban Zed", "Mod /softban Bob", "/softban Bob"), "[Eve] You do not have permission",
				"[console] You dont have enough args", "[console] The softban command", "[console] that is not a player",
				"[Mod] Player executing command!\n[Bob] effect BLINDNESS", "[Bob] effect BLINDNESS");
		// Bob is softbanned twice but listed once.
		assertEquals("softbanned: [Bob]\n", file("config.yml"));
	}
}
