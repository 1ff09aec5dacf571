/*
 * Cancels chat messages from players without report.bypass that contain a listed domain ending or
 * web prefix. It then warns the sender and alerts the console and holders of
 * report.antiwerbung.see, all quoting the unmasked message.
 */
package de.evretro.report.listener;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class AntiWerbung implements Listener {

	@EventHandler
	public void on(AsyncPlayerChatEvent e) {
		
		String prefix = "§4§lREPORT §8> ";
		
		Player p = e.getPlayer();
		String msg = e.getMessage();
		// The list is rebuilt on every chat event. contains is case-sensitive, so only the
		// all-lower and all-upper spellings listed match, not mixed ones like '.De'.
		List<String> blocked = new ArrayList<>();
		blocked.add(".de");blocked.add(".DE");
		blocked.add(".net");blocked.add(".NET"); 
		blocked.add(".com"); blocked.add(".COM"); 
		blocked.add(".tk"); blocked.add(".TK");
		blocked.add("https://");blocked.add("HTTPS://");
		blocked.add("www.");blocked.add("WWW.");
		blocked.add(".DE");blocked.add(".DE");
		
		if(!p.hasPermission("report.bypass")) {
			
			for(String block : blocked) {
				
				// Only the first matching entry cancels and alerts, so a message with two entries is
				// reported once.
				if(msg.contains(block)) {
					e.setCancelled(true);
					
					String replace = "";
					for(int i = 0; i<block.length(); i++) {
						replace = replace + "#";
					}
					e.setMessage(msg.replace(block, replace));
					
					p.sendMessage(prefix + "§cDu darfst keine Werbung machen!");
					Bukkit.getConsoleSender().sendMessage("§E§lREPORT §8>> §4" + p.getName() + "§7 hat versucht §e" + msg + "§7 zu schreiben!");
					for(Player allPlayers : Bukkit.getOnlinePlayers()) {
						if(allPlayers.hasPermission("report.antiwerbung.see")) {
							
							allPlayers.sendMessage(prefix + "§4" + p.getName() + "§7 hat versucht Werbung zu machen!");
							allPlayers.sendMessage(prefix + "§7Wort: §e" + msg);
							
						}
					}
					break;
				}
			}
			
			
		}
		
	}
	
}
