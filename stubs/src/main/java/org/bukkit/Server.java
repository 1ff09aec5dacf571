// Stand-in for the Bukkit API: the server that a plug-in runs on.
package org.bukkit;

import java.util.Collection;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public interface Server {
	Collection<? extends Player> getOnlinePlayers();

	Player getPlayerExact(String name);

	PluginCommand getPluginCommand(String name);

	ConsoleCommandSender getConsoleSender();

	PluginManager getPluginManager();
}
