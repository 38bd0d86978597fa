/*
 * Enables the plugin by printing a load message and routing the gm command to its executor.
 */
package de.zalnevo.gm.main;

import de.zalnevo.gm.comms.gm;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{
	
	@Override
	public void onEnable() {
		System.out.println("Gamemodes geladen! Codet by Beispielautor!");
		
		getCommand("gm").setExecutor(new gm());
	}

}
