/*
 * On enable, fills in Admin's config defaults, then routes the admin command to Admin.
 */
package me.cylalio.stromex_adminchat;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	public void onEnable() {
		Admin.setDefaultConfig();
		getCommand("admin").setExecutor(new Admin());
	}
}
