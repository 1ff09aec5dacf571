/*
 * Kicks any player whose name equals one of two fixed names, ignoring case, as soon as they join.
 */
package de.evretro.report.listener;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class BlackNames implements Listener {
	
	
	@EventHandler
	public void OnJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		
		String name = p.getName();
		
		if(name.equalsIgnoreCase("BannedNameOne") || name.equalsIgnoreCase("BannedNameTwo")) {
			p.kickPlayer("§cDieser Name wurde geblockt auf dem Server!");
		}
		
	}
	
}
