// Stand-in for a Minecraft server's command sender: keeps every message it is sent and prints it.
package standin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.command.CommandSender;

public class StandinSender implements CommandSender {
	public final List<String> messages = new ArrayList<>();
	final StandinServer server;
	private final String name;
	private final String tag;
	private final Set<String> permissions;

	StandinSender(StandinServer server, String name, String tag, String... permissions) {
		this.server = server;
		this.name = name;
		this.tag = tag;
		this.permissions = new HashSet<>(Arrays.asList(permissions));
	}

	public void sendMessage(String message) {
		messages.add(message);
		StandinServer.print(tag + message);
	}

	public String getName() {
		return name;
	}

	/**
	 * Only the listed names count; Bukkit also grants by operator status and permission defaults.
	 */
	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	public StandinServer getServer() {
		return server;
	}
}
