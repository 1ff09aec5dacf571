// Stand-in for a Minecraft server's player: keeps its messages, game mode, last teleport and whom it can't see.
package standin;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.GameMode;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

public class StandinPlayer extends StandinSender implements Player {
	public Entity teleportedTo;
	private GameMode gameMode = GameMode.SURVIVAL;
	private final Set<Player> hidden = new HashSet<>();

	StandinPlayer(StandinServer server, String name, String... permissions) {
		super(server, name, "[" + name + "] ", permissions);
	}

	public void hidePlayer(Player player) {
		hidden.add(player);
		StandinServer.print("* " + getName() + " can no longer see " + player.getName());
	}

	public void showPlayer(Player player) {
		hidden.remove(player);
		StandinServer.print("* " + getName() + " can see " + player.getName());
	}

	public boolean canSee(Player player) {
		return !hidden.contains(player);
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public void setGameMode(GameMode mode) {
		gameMode = mode;
		StandinServer.print("* " + getName() + " is in " + mode + " mode");
	}

	/**
	 * Casts the destination to Player, so any other entity throws here, unlike Bukkit, which
	 * teleports to any entity.
	 */
	public boolean teleport(Entity destination) {
		teleportedTo = destination;
		StandinServer.print("* " + getName() + " teleported to " + ((Player) destination).getName());
		return true;
	}

	public void kickPlayer(String message) {
		StandinServer.print("* " + getName() + " was kicked: " + message);
		server.quit(this);
	}

	public void sendRawMessage(String message) {
		sendMessage(message);
	}
}
