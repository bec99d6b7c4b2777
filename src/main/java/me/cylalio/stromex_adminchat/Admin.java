/*
 * Relays a staff-only chat message typed with a Bukkit command. Settings come from a YAML file
 * loaded once when the class initializes, and setDefaultConfig writes defaults for any missing
 * keys. onCommand reads those keys from the in-memory config on every call. A player holding the
 * configured permission gets the usage text with no arguments; otherwise their words go to every
 * online player holding that same permission.
 */
package me.cylalio.stromex_adminchat;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class Admin implements CommandExecutor {
	
	public static File acFile;
	public static YamlConfiguration acConfig;

	static {
		// The path is relative to the server process's working directory, not to the plugin's data
		// folder.
		Admin.acFile = new File("plugins/AdminChat/Settings.yml");
		Admin.acConfig = YamlConfiguration.loadConfiguration(Admin.acFile);
	}
	/**
	 * Only an absent key counts as missing, so edited or empty values are kept. Each missing key
	 * triggers its own save, so a fresh file is written up to five times.
	 */
	public static void setDefaultConfig() {
		if (Admin.acConfig.getString("parancs-jog") == null) {
			Admin.acConfig.set("parancs-jog", "adminchat.perm");
			try {
				Admin.acConfig.save(Admin.acFile);
			}
			catch (IOException ex) {
				ex.printStackTrace();
			}
		}
		if (Admin.acConfig.getString("nincs-jogod") == null) {
			Admin.acConfig.set("nincs-jogod", "&cNincs jogod!");
			try {
				Admin.acConfig.save(Admin.acFile);
			}
			catch (IOException ex) {
				ex.printStackTrace();
			}
		}
		if (Admin.acConfig.getString("parancs-prefix") == null) {
			Admin.acConfig.set("parancs-prefix", "&c&lAC &f");
			try {
				Admin.acConfig.save(Admin.acFile);
			}
			catch (IOException ex) {
				ex.printStackTrace();
			}
		}
		if (Admin.acConfig.getString("segitség") == null) {
			Admin.acConfig.set("segitség", "&fEzt ird: /admin < Üzenet >");
			try {
				Admin.acConfig.save(Admin.acFile);
			}
			catch (IOException ex) {
				ex.printStackTrace();
			}
		}
		if (Admin.acConfig.getString("chatnyil") == null) {
			Admin.acConfig.set("chatnyil", "&8>&f");
			try {
				Admin.acConfig.save(Admin.acFile);
			}
			catch (IOException ex) {
				ex.printStackTrace();
			}
		}
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage("Csak játékos használhatja ezt a parancsot!");
			// Returning false makes Bukkit reply with the command's registered usage text.
			return false;
		}
		final Player p = (Player)sender;
		final String permission = Admin.acConfig.getString("parancs-jog");
		final String perm_msg = Admin.acConfig.getString("nincs-jogod");
		final String prefix = Admin.acConfig.getString("parancs-prefix");
		final String useage = Admin.acConfig.getString("segitség");
		final String arrow = Admin.acConfig.getString("chatnyil");
		// This check always passes, because non-players have already returned above.
		if (sender instanceof Player) {
			if (p.hasPermission(permission)) {
				// Any other alias falls through to the final return true without sending anything.
				if (label.equalsIgnoreCase("admin")) {
					if (args.length == 0) {
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + " " + useage));
					}
					if (args.length > 0) {
						// For args ["hi","all"] the builder holds "hi all " and trim() turns it
						// into "hi all".
						final StringBuilder str = new StringBuilder();
                        for (int i = 0; i < args.length; ++i) {
                            str.append(args[i] + " ");            
                        }
                        // Broadcast the message to every online player holding the admin permission
                        for( Player players : Bukkit.getServer().getOnlinePlayers()) {
                        	if (players.hasPermission(permission)) {
                        		// Colour codes are translated after concatenation, so & codes
                        		// typed in the message also take effect.
                        		players.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + " " + p.getName() + arrow + " " + str.toString().trim()));
                        	}
                        }
                        return true;
                    }
				}
			}
			else {
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + " " + perm_msg));
			}
		}
		return true;
	}
}
