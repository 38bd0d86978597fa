/*
 * Switches a player's game mode from a numeric code: 0 survival, 1 creative, 2 adventure, 3
 * spectator. With one argument the sender changes their own mode if they hold gm.<code>; with two,
 * the second argument names an online target and gm.<code>.other is required. Console senders are
 * turned away, and every path returns true, so the server never shows its own usage text.
 */
package de.zalnevo.gm.comms;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class gm implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String lable, String[] args) {
			
		// The player branch is empty; only non-players are handled here, returning before the cast
		// below.
		if (sender instanceof Player) {
			
		} else {
			sender.sendMessage("Man muss ein Spieler sein um diesen Command auszuführen");
			return true;
		}
		// The cast cannot fail because non-players have already returned.
		Player player = (Player) sender;
		if (args.length == 1) {
			 // The codes are digits, so ignoring case changes nothing; "01" or " 1" do not match
			 // and reach the final else.
			 if (args[0].equalsIgnoreCase("1")) {
				 if (player.hasPermission("gm.1")) {
					 player.setGameMode(GameMode.CREATIVE);
					 player.sendMessage("§6Du bist nun im Kreativ Modus!");
				 } else {
					 player.sendMessage("§cDu hast nicht die Berechtigung!");
				 }
		 } else if (args[0].equalsIgnoreCase("2")) {
			 if (player.hasPermission("gm.2")) {
				 player.setGameMode(GameMode.ADVENTURE);
				 player.sendMessage("§6Du bist nun im Adventure Modus!");
			 } else {
				 player.sendMessage("§cDu hast nicht die Berechtigung!");
			 }
		 } else if (args[0].equalsIgnoreCase("3")) {
			 if (player.hasPermission("gm.3")) {
				 player.setGameMode(GameMode.SPECTATOR);
				 player.sendMessage("§6Du bist nun im Spectator Modus!");
			 } else {
				 player.sendMessage("§cDu hast nicht die Berechtigung!");
			 }
		 } else if (args[0].equalsIgnoreCase("0")) {
			 if (player.hasPermission("gm.0")) {
				 player.setGameMode(GameMode.SURVIVAL);
				 player.sendMessage("§6Du bist nun im Survival Modus!");
			 } else {
				 player.sendMessage("§cDu hast nicht die Berechtigung!");
			 }
		 } else {
			 // Any other single argument, for example "4" or "c", ends here with no mode change.
			 player.sendMessage("§cAngabe! GameModes: 0 - 3 LOL!");
		 }
		} else if (args.length == 2) {
			// The try wraps the whole branch so that a null target from Bukkit.getPlayer lands in
			// the catch below.
			try {
			// null when the named player is not online
			Player target = Bukkit.getPlayer(args[1]); 
			 if (args[0].equalsIgnoreCase("1")) {
				 // Permission is checked before target is used, so a sender without gm.1.other
				 // gets the permission message even for an offline name.
				 if (player.hasPermission("gm.1.other")) {
					 // If the name is not online, target is null and this call throws, skipping
					 // both messages.
					 target.setGameMode(GameMode.CREATIVE);
					 target.sendMessage("§6Du bist nun im Kreativ Modus!");
					 player.sendMessage("§6Gamemode von §a" + target.getName() + " §6erfolgreich geändert!");
				 } else {
					 player.sendMessage("§cDu hast du nicht die Berechtigung!");
				 }
			 } else if (args[0].equalsIgnoreCase("2")) {
				 if (player.hasPermission("gm.2.other")) {
					 target.setGameMode(GameMode.ADVENTURE);
					 target.sendMessage("§6Du bist nun im Adventure Modus!");
					 player.sendMessage("§6Gamemode von §a" + target.getName() + " §6erfolgreich geändert!");
				 } else {
					 player.sendMessage("§cDu hast nicht die Berechtigung!");
				 }
			 } else if (args[0].equalsIgnoreCase("3")) {
				 if (player.hasPermission("gm.3.other")) {
					 target.setGameMode(GameMode.SPECTATOR);
					 target.sendMessage("§6Du bist nun im Spectator Modus!");
					 player.sendMessage("§6Gamemode von §a" + target.getName() + " §6erfolgreich geändert!");
				 } else {
					 player.sendMessage("§b[§cLOBBYGM§b] §cDu hast du nicht die Berechtigung!");
				 }
			 } else if (args[0].equalsIgnoreCase("0")) {
				 if (player.hasPermission("gm.0.other")) {
					 target.setGameMode(GameMode.SURVIVAL);
					 target.sendMessage("§6Du bist nun im Survival Modus!");
					 player.sendMessage("§6Gamemode von §a" + target.getName() + " §6erfolgreich geändert!");
				 } else {
					 player.sendMessage("§cDu hast nicht die Berechtigung!");
				 }
			 } else {
				 // An unknown code never touches target, so an offline name produces no error
				 // here.
				 player.sendMessage("§cAngabe! Gamemodes: 0 - 3");
			 }
			} catch (NullPointerException ex) {
				player.sendMessage("§cKein Spielername angegeben oder der Spieler ist nicht online!");
			}
		} else {
			// Reached with zero arguments or with three or more.
			player.sendMessage("§cBenutzte <0-3> [Spielername]");
		}
		return true;
	}
	
}
