/*
 * Handles /report for players: it requires a target name and a reason, refuses self-reports, and
 * looks the target up among online players. If the target is found, it confirms to the sender,
 * logs the report to the console and alerts every online holder of report.notify. Each alert ends
 * with a clickable line that runs /spec with the target's name.
 */
package de.evretro.report.command;

import mkremins.fanciful.FancyMessage;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class report implements CommandExecutor {
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String Commandlabel, String[] args) {
	
		if(sender instanceof Player){
		// joins all arguments (including the target name) into one reason text
		String reason = "";
	    for(int i = 0; i < args.length; i++) {
	      reason = reason + args[i] + " ";
		}
	    
		Player p = (Player) sender;
		String prefix = "§4§lREPORT §8> ";
		
		
		// At least two arguments are needed: the name plus one reason word. '/report Alex' alone
		// only shows the usage line.
		if(args.length <= 1) {
			p.sendMessage(prefix + "§cBitte benutze den Command §e/report [Spieler] [Grund]");		
			return true;
		}
		
		if(args[0].equalsIgnoreCase(p.getName())) {
			p.sendMessage(prefix + "§cDu kannst dich nicht selber Reporten!");
			// Returning false here, as for non-player senders, makes Bukkit also print the
			// command's usage message.
			return false;
		}else {
			Player target = p.getServer().getPlayerExact(args[0]);
			
			if(!(target == null)) {
				p.sendMessage(prefix + "§aDein Report wurde gesendet.");
				// The reason loses every occurrence of the target's stored name, so '/report Alex
				// fly hack' logs ' fly hack '. A name typed in a different case stays in the text.
				Bukkit.getConsoleSender().sendMessage("§e§lREPORT §8>> §4" + target.getName() + "§7 wurde von §a" + p.getName() + "§7 gemeldet wegen §e" + reason.replace(target.getName(), ""));
				for(Player allPlayers : Bukkit.getOnlinePlayers()) {
					if(allPlayers.hasPermission("report.notify")) {
						
						allPlayers.sendMessage(prefix + "§cEin neuer Report ist eingegangen.");
						allPlayers.sendMessage(prefix + "§4" + target.getName() + "§7 wurde von §a" + p.getName() + "§7 gemeldet.");
						allPlayers.sendMessage(prefix + "§cGrund: §e" + reason.replace(target.getName(), ""));
						allPlayers.sendMessage("");
						
						
						FancyMessage fancymessage = new FancyMessage(prefix + " §e§lBEARBEITEN");
						fancymessage.command("/spec " + target.getName());
						fancymessage.tooltip("§eSpringe §c" + target.getName() + "§e nach.");
						fancymessage.send(allPlayers);
						
						
					}
				}

				
				return true;
			}else {
				sender.sendMessage(prefix + "§cDieser Spieler befindet sich nicht auf dem Server!");
			
				return true;
			}
		}
		}else {
			return false;
		}
	}

}
