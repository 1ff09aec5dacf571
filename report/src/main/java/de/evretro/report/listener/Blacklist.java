package de.evretro.report.listener;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

/**
 * Cancels chat containing a blocked word, ignoring case; report.bypass skips the check.
 */
public class Blacklist implements Listener {
	
	
	@EventHandler
	public void onChat(AsyncPlayerChatEvent e) {
		Player p = e.getPlayer();
		
		String prefix = "§4§lREPORT §8> ";
		String msg = e.getMessage().toLowerCase();
		
		if(!p.hasPermission("report.bypass")) {
			
			for(String word : new String[] {"BannedWordOne", "BannedWordTwo"}) {
				
				// One line per message, however many blocked words it holds.
				if(msg.contains(word.toLowerCase())) {
					e.setCancelled(true);
					p.sendMessage(prefix + "§cDieses Wort ist auf dem Server verboten!");
					break;
				}
			}
		}
		
	}
	
}
