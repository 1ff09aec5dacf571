package de.evretro.report.listener;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class BlackNames implements Listener {
	
	
	@EventHandler
	public void OnJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		
		String bl = p.getName();
		
		// Kicks a joining player whose name matches either blocked name, ignoring case.
		if(bl.equalsIgnoreCase("BannedNameOne") || bl.equalsIgnoreCase("BannedNameTwo")) {
			p.kickPlayer("§cDieser Name wurde geblockt auf dem Server!");
		}
		
	}
	
}
