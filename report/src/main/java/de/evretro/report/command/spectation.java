/*
 * Lets a player with report.spec vanish into spectator mode beside another online player and
 * become visible again with /spec end. The vanished list is shared by the command and the join and
 * quit handlers, so one instance must be both executor and listener.
 */
package de.evretro.report.command;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class spectation implements CommandExecutor, Listener {
	private ArrayList<Player> vanished = new ArrayList<>();
	
	public void onEnable() {
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if(!(sender instanceof Player)) {
			System.out.println("[Report] Es ist ein Fehler aufgetretten.");
			return true;
		}
		Player p = (Player) sender;
		String prefix = "§4§lREPORT §8> ";

		if(args.length > 0) {
			Player target = p.getServer().getPlayerExact(args[0]);
			// "end" matches in any case and takes priority over a player of that name; it removes
			// the sender from vanished, shows them to every online player again and sets survival mode.
			if(args[0].equalsIgnoreCase("end")) {
					vanished.remove(p);
					for(Player pl : Bukkit.getServer().getOnlinePlayers()) {
						pl.showPlayer(p);
					}
					p.sendMessage(prefix + "§eDu bist nun wieder §asichbar");
					p.setGameMode(GameMode.SURVIVAL);
			}else if(!args[0].equalsIgnoreCase(p.getName())) {
				if(!(target == null)) {
				
					if(sender instanceof Player) {
					
						// Only this hide branch checks report.spec; without it the command changes
						// nothing and still returns true.
						if(p.hasPermission("report.spec") && sender instanceof Player) {
							if(!vanished.contains(p)) {
								for(Player pl : Bukkit.getServer().getOnlinePlayers()) {
									pl.hidePlayer(p);
								}
								vanished.add(p);
								p.sendMessage(prefix + "§eDu bist nun §cunsichbar.");
								p.sendMessage(prefix + "§7Gebe den Befehl §e/spec end§7 wieder ein, um dich §asichtbar §7zu machen.");
								p.setGameMode(GameMode.SPECTATOR);
								p.teleport(target);
								
							}else {
								for(Player pl : Bukkit.getServer().getOnlinePlayers()) {
									
									pl.showPlayer(p);	
								}
							}
						}
					}else {
						System.out.println("[Report] Es ist ein Fehler aufgetretten.");
						return true;
					}
				}else {
					p.sendMessage(prefix + "§cDerzeit ist dieser Spieler nicht online.");
				}
			}else {
				p.sendMessage(prefix + "§cBitte geben den Command§e /spec [Spieler/End]");
			}
		}
		// False only for an empty argument list, which makes Bukkit print the usage message.
		return args.length > 0;
	}

	
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent e) {
		// hidePlayer works per viewer, so a newcomer must hide every vanished player itself.
		for(Player p : vanished){
			e.getPlayer().hidePlayer(p);
		}
	}
	
	@EventHandler
	public void onPlayerLeave(PlayerQuitEvent e) {
		// Removing on quit keeps offline players out of the list that onPlayerJoin walks.
		vanished.remove(e.getPlayer());
	}
}
