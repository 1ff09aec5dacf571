package de.evretro.report.command;

import de.evretro.report.data.data;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class report implements CommandExecutor{
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String Commandlabel, String[] args) {
		if(sender instanceof Player) {
			// Joins all arguments, the name included, each with a trailing space: "Steve hacks"
			// gives "Steve hacks ".
			String myString = "";
			for(int i = 0; i < args.length; i++) {
			    String arg = args[i] + " ";
			    myString += arg;
			}
			Player p = (Player) sender;
			if(args.length == 0) {
				p.sendMessage(data.prefix + "§cBitte benutze den Command §e/report [Spieler] [Grund]");
				return true;
			}
			// Case is ignored, so naming yourself in any spelling is refused.
			if(!args[0].equalsIgnoreCase(p.getName())) {
			    Player target = p.getServer().getPlayerExact(args[0]);
			    if(target != null) {
			    	p.sendMessage(data.prefix + "§aDein Report wurde gesendet.");
			    	for(Player allPlayers : Bukkit.getOnlinePlayers()) {
			    		if(allPlayers.hasPermission("report.notify")) {
			    			allPlayers.sendMessage(data.prefix + "§cEin neuer Report ist eingegangen.");
			    			allPlayers.sendMessage(data.prefix + "§4" + target.getName() + "§7 wurde von §a" + p.getName() + "§7 gemeldet.");
			    			// Every occurrence of the target's name is removed, not only the
			    			// leading one.
			    			allPlayers.sendMessage(data.prefix + "§cGrund: §e" + myString.replace(target.getName(), ""));
			    		}
			    	}
			    	return true;
			    }else {
			    	sender.sendMessage(data.prefix + "§cDieser Spieler befindet sich nicht auf dem Server!");
			    	return true;
			    }
			}else {
				p.sendMessage(data.prefix + "§cDu kannst dich nicht selber Reporten!");
				// Returning false also makes Bukkit show the command's usage text.
				return false;
			}
		}
		return false;
	}

}
