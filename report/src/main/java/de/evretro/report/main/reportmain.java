/*
 * On startup, prints a banner to the console, binds the report and spec commands and registers the
 * listeners with the plugin manager.
 */
package de.evretro.report.main;

import de.evretro.report.command.report;
import de.evretro.report.command.spectation;
import de.evretro.report.listener.AntiSpam;
import de.evretro.report.listener.AntiWerbung;
import de.evretro.report.listener.BlackNames;
import de.evretro.report.listener.Blacklist;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Plugin entry point; wires the two commands, the four chat and join listeners and /spec's join
 * and quit handlers.
 */
public class reportmain extends JavaPlugin {

	public reportmain Main;

	@Override
	public void onDisable() {
		
	}

	@Override
	public void onEnable() {
		Bukkit.getConsoleSender().sendMessage("");
		Bukkit.getConsoleSender().sendMessage("");
		Bukkit.getConsoleSender().sendMessage("§e§lREPORT §8>> §aDas Plugin wurde erfolgreich gestartet");
		Bukkit.getConsoleSender().sendMessage("§e§lREPORT §8>> §aDeveloped by §bExampleDev");
		Bukkit.getConsoleSender().sendMessage("");
		Bukkit.getConsoleSender().sendMessage("");
		
		System.out.println("[Report] Das Plugin wurde gestartet!");
		
		 
		PluginManager pm = Bukkit.getPluginManager();

		// getCommand returns null for a command not declared in plugin.yml, so both names must be
		// declared there.
		getCommand("report").setExecutor(new report());
		// The same spectation object is passed to registerEvents below, so the /spec command and
		// its join and quit handlers share one vanished list.
		spectation spec = new spectation();
		getCommand("spec").setExecutor(spec);
		
		pm.registerEvents(new Blacklist(), this);
		pm.registerEvents(new AntiSpam(), this);
		pm.registerEvents(new AntiWerbung(), this);
		pm.registerEvents(new BlackNames(), this);
		pm.registerEvents(spec, this);
		
	}

}
