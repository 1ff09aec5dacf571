/*
 * Each test gets a fresh StandinServer, redirects System.out into a buffer and loads the plug-in,
 * so onEnable has already run; restore puts the stream back afterwards. Tests join players with
 * chosen permissions, dispatch commands and chat through the server, then check each sender's
 * collected messages, whether a chat event was cancelled or rewritten, and players' visibility and
 * game mode.
 */
package de.evretro.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import org.bukkit.GameMode;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import standin.StandinPlayer;
import standin.StandinServer;

/**
 * Runs the plug-in on the stand-in server, loaded from plugin.yml as a server loads it.
 */
public class ReportPluginTest {
	private static final String PREFIX = "§4§lREPORT §8> ";
	private final StandinServer server = new StandinServer();
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	/**
	 * Taken when the instance is built, before start redirects output, so restore puts back the
	 * real stream.
	 */
	private final PrintStream stdout = System.out;

	@Before
	public void start() throws ReflectiveOperationException {
		// The redirect comes first so the start-up lines printed by onEnable land in out.
		System.setOut(new PrintStream(out, true));
		server.load(getClass().getClassLoader());
	}

	@After
	public void restore() {
		System.setOut(stdout);
	}

	@Test
	public void startPrintsItsLinesAndAnswersBothCommands() {
		// Printed text loses each § and the character after it, so §e§lREPORT §8>> §a becomes
		// REPORT >> .
		assertTrue(out.toString().contains("REPORT >> Das Plugin wurde erfolgreich gestartet"));
		assertTrue(out.toString().contains("[Report] Das Plugin wurde gestartet!"));
		StandinPlayer alice = server.join("Alice");
		server.dispatch(alice, "/report");
		server.dispatch(alice, "/spec");
		assertEquals(List.of(PREFIX + "§cBitte benutze den Command §e/report [Spieler] [Grund]", "/spec [Spieler/End]"), alice.messages);
	}

	@Test
	public void reportChecksTheTargetAndNotifiesStaff() {
		StandinPlayer alice = server.join("Alice");
		StandinPlayer bob = server.join("Bob");
		StandinPlayer mod = server.join("Mod", "report.notify");
		server.dispatch(alice, "/report Bob");
		// ALICE matches the sender ignoring case; report returns false here, so the server adds
		// the plugin.yml usage line after the refusal.
		server.dispatch(alice, "/report ALICE hackt");
		server.dispatch(alice, "/report Nobody hackt");
		server.dispatch(alice, "/report Bob fliegt rum");
		assertEquals(List.of(PREFIX + "§cBitte benutze den Command §e/report [Spieler] [Grund]",
				PREFIX + "§cDu kannst dich nicht selber Reporten!", "/report [Spieler] [Grund]",
				PREFIX + "§cDieser Spieler befindet sich nicht auf dem Server!",
				PREFIX + "§aDein Report wurde gesendet."), alice.messages);
		// The joined reason "Bob fliegt rum " loses the name Bob, keeping its leading and trailing
		// spaces.
		assertTrue(server.console.messages.contains("§e§lREPORT §8>> §4Bob§7 wurde von §aAlice§7 gemeldet wegen §e fliegt rum "));
		assertEquals(List.of(PREFIX + "§cEin neuer Report ist eingegangen.", PREFIX + "§4Bob§7 wurde von §aAlice§7 gemeldet.",
				PREFIX + "§cGrund: §e fliegt rum ", ""), mod.messages.subList(0, 4));
		// The fifth line is the clickable message, sent raw as JSON.
		String json = mod.messages.get(4);
		assertTrue(json, json.contains("{\"action\":\"run_command\",\"value\":\"/spec Bob\"}") && json.contains("\"show_text\",\"contents\":\"§eSpringe §cBob§e nach.\""));
		assertEquals(5, mod.messages.size());
		// The target gets nothing because only report.notify holders are told.
		assertTrue(bob.messages.isEmpty());
		// The console is not a Player, so report returns false and the usage line is the last
		// console message.
		server.dispatch(server.console, "/report Bob hackt");
		assertEquals("/report [Spieler] [Grund]", server.console.messages.get(server.console.messages.size() - 1));
	}

	@Test
	public void specHidesTheSpectatorFromEveryoneUntilEnd() {
		StandinPlayer staff = server.join("Staff", "report.spec");
		StandinPlayer alice = server.join("Alice");
		server.dispatch(staff, "/spec alice");
		assertFalse(alice.canSee(staff));
		assertEquals(GameMode.SPECTATOR, staff.getGameMode());
		assertSame(alice, staff.teleportedTo);
		StandinPlayer carl = server.join("Carl");
		// Carl joined after /spec began and still cannot see Staff.
		assertFalse(carl.canSee(staff));
		server.dispatch(staff, "/spec end");
		assertTrue(alice.canSee(staff) && carl.canSee(staff));
		assertEquals(GameMode.SURVIVAL, staff.getGameMode());
	}

	@Test
	public void specForgetsSpectatorsWhoLeaveAndRefusesOfflineOrOwnTargets() {
		StandinPlayer staff = server.join("Staff", "report.spec");
		server.join("Alice");
		server.dispatch(staff, "/spec Nobody");
		server.dispatch(staff, "/spec STAFF");
		assertEquals(List.of(PREFIX + "§cDerzeit ist dieser Spieler nicht online.", PREFIX + "§cBitte geben den Command§e /spec [Spieler/End]"), staff.messages);
		server.dispatch(staff, "/spec Alice");
		// After Staff leaves, a newly joined player is not made to hide Staff, unlike Carl in the
		// previous test.
		server.quit(staff);
		assertTrue(server.join("Dave").canSee(staff));
	}

	@Test
	public void antiSpamCancelsASecondMessageWithinThreeSecondsUnlessBypassed() {
		StandinPlayer alice = server.join("Alice");
		StandinPlayer admin = server.join("Admin", "report.bypass");
		assertFalse(server.chat(alice, "hallo").isCancelled());
		assertTrue(server.chat(alice, "nochmal").isCancelled());
		// The sender also receives their own chat line, since an uncancelled message goes to every
		// online player.
		assertEquals(List.of("<Alice> hallo", PREFIX + "§cDas Spammen auf dem Server ist verboten!"), alice.messages);
		assertFalse(server.chat(admin, "eins").isCancelled());
		assertFalse(server.chat(admin, "zwei").isCancelled());
	}

	@Test
	public void antiWerbungWarnsOnceAndMasksUnlessBypassed() {
		StandinPlayer alice = server.join("Alice");
		StandinPlayer mod = server.join("Mod", "report.antiwerbung.see", "report.bypass");
		AsyncPlayerChatEvent event = server.chat(alice, "besucht www.example.com");
		assertTrue(event.isCancelled());
		assertEquals("besucht www.example####", event.getMessage());
		assertEquals(List.of(PREFIX + "§cDu darfst keine Werbung machen!"), alice.messages);
		assertEquals(List.of(PREFIX + "§4Alice§7 hat versucht Werbung zu machen!", PREFIX + "§7Wort: §ebesucht www.example.com"), mod.messages);
		// Exactly one console line shows the warning is sent once per message.
		assertEquals(1, server.console.messages.stream().filter(line -> line.contains("hat versucht")).count());
		assertTrue(server.chat(server.join("Carl"), "WWW.EXAMPLE.ORG").isCancelled());
		assertFalse(server.chat(mod, "www.example.com").isCancelled());
	}

	@Test
	public void blacklistCancelsListedWordsInAnyCaseUnlessBypassed() {
		StandinPlayer alice = server.join("Alice");
		StandinPlayer admin = server.join("Admin", "report.bypass");
		// Two blocked words give one warning, as the loop stops at the first match.
		assertTrue(server.chat(alice, "du bannedWORDone und BANNEDWORDTWO").isCancelled());
		assertEquals(List.of(PREFIX + "§cDieses Wort ist auf dem Server verboten!"), alice.messages);
		// A cancelled message is never broadcast, so the bypassing admin sees nothing.
		assertTrue(admin.messages.isEmpty());
		assertFalse(server.chat(admin, "BannedWordOne").isCancelled());
	}

	@Test
	public void blockedNamesAreKickedOnJoinInAnyCase() {
		server.join("bannednameone");
		server.join("BANNEDNAMETWO");
		// Empty only if the join handling removed both players, whatever the case of their names.
		assertTrue(server.getOnlinePlayers().isEmpty());
	}
}
