/*
 * Limits each player without report.bypass to one chat message per three seconds. For each player
 * it stores the time before which further messages are cancelled, and drops that entry on quit.
 */
package de.evretro.report.listener;

import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class AntiSpam implements Listener {
	
	// Chat events arrive on several threads at once.
	ConcurrentHashMap<Player, Long> spam = new ConcurrentHashMap<Player, Long>();
	
	
	@EventHandler
	public void onChat(AsyncPlayerChatEvent e) {
		Player p = e.getPlayer();
		
		String prefix = "§4§lREPORT §8> ";
		
		
		if(!p.hasPermission("report.bypass")) {
			
			if(spam.containsKey(p)) {
				
				// For example, a message at 10000 ms stores 13000. One at 12000 is cancelled
				// without moving that deadline, and one at 13500 passes and stores 16500.
				if(spam.get(e.getPlayer()) > System.currentTimeMillis()) {
					e.setCancelled(true);
					p.sendMessage(prefix + "§cDas Spammen auf dem Server ist verboten!");
				}else {
					spam.put(p, System.currentTimeMillis() + 3000);	
				}
			
				
			}else {
				spam.put(p, System.currentTimeMillis() + 3000);
			}
			
			
		}
		
	}

	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		spam.remove(e.getPlayer());
	}

}
