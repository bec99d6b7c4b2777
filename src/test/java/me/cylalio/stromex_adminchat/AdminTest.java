/*
 * Runs the plugin end to end through Server.main: each test feeds typed lines and a player list
 * in, captures all printed chat, and compares it with the expected text. A player argument reads
 * name:permission, and a line whose first word names no player is sent by the console.
 */
package me.cylalio.stromex_adminchat;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.Test;

public class AdminTest {

	/**
	 * Swaps standard input and output for in-memory streams, restores output after the run and
	 * returns the captured UTF-8 text.
	 */
	static String run(String typed, String... players) throws Exception {
		PrintStream stdout = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(typed.getBytes()));
		System.setOut(new PrintStream(out, true, "UTF-8"));
		Server.main(players);
		System.setOut(stdout);
		return out.toString("UTF-8");
	}

	@Test
	public void enableAddsMissingKeysAndKeepsEdits() throws Exception {
		// Installs an edited partial config before enabling and puts the saved one back
		// afterwards, deleting the written file.
		YamlConfiguration saved = Admin.acConfig;
		Admin.acConfig = new YamlConfiguration();
		Admin.acConfig.set("parancs-jog", "staff.chat");
		Admin.acConfig.set("parancs-prefix", "&a[S]");
		assertEquals("[Anna] §a[S] Anna§8>§f hi\n", run("Anna /admin hi\n", "Anna:staff.chat", "Bela:adminchat.perm"));
		// The two edited keys stay first with their values, and the three missing defaults follow
		// them.
		assertEquals("parancs-jog: staff.chat\nparancs-prefix: '&a[S]'\nnincs-jogod: '&cNincs jogod!'\n"
				+ "segitség: '&fEzt ird: /admin < Üzenet >'\nchatnyil: '&8>&f'\n", new String(Files.readAllBytes(Admin.acFile.toPath()), "UTF-8"));
		Admin.acConfig = saved;
		Admin.acFile.delete();
	}

	@Test
	public void messageReachesHoldersOnly() throws Exception {
		assertEquals("[Anna] §c§lAC §f Anna§8>§f hello all\n[Cecil] §c§lAC §f Anna§8>§f hello all\n", run("Anna /admin hello   all\n", "Anna:adminchat.perm", "Bela", "Cecil:adminchat.perm"));
	}

	@Test
	public void noWordsGivesUsage() throws Exception {
		assertEquals("[Anna] §c§lAC §f §fEzt ird: /admin < Üzenet >\n", run("Anna /admin\n", "Anna:adminchat.perm"));
	}

	@Test
	public void withoutPermissionRefused() throws Exception {
		assertEquals("[Bela] §c§lAC §f §cNincs jogod!\n", run("Bela /admin hi\n", "Bela"));
	}

	@Test
	public void consoleGetsPlayersOnlyAndUsage() throws Exception {
		assertEquals("[console] Csak játékos használhatja ezt a parancsot!\n[console] /admin <message>\n", run("console /admin hi\n"));
	}
}
