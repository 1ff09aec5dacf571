// Stand-in for the Bukkit API: an online player.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.command.CommandSender;

public interface Player extends Entity, CommandSender {
	void hidePlayer(Player player);

	void showPlayer(Player player);

	void setGameMode(GameMode mode);

	void kickPlayer(String message);

	void sendRawMessage(String message);
}
