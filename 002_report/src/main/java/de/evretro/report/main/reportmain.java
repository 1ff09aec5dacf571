package de.evretro.report.main;

import de.evretro.report.command.report;
import de.evretro.report.command.spectation;
import de.evretro.report.listener.Blacklist;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class reportmain extends JavaPlugin{
	
	@Override
	public void onDisable() {

	}
	
	@Override
	public void onEnable() {
		
		System.out.println("[Report] Das Plugin wurde gestartet!");
		
		PluginManager pm = Bukkit.getPluginManager();
		
		// getCommand returns null for commands missing from plugin.yml, so both names must be
		// declared there.
		getCommand("report").setExecutor(new report());
		getCommand("spec").setExecutor(new spectation());
		
		pm.registerEvents(new Blacklist(), this);
		
	}

}
