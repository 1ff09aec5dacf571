// Stand-in for a Minecraft server, the host's part only: loads the plug-in named in plugin.yml and runs typed joins, quits, commands and chat.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.yaml.snakeyaml.Yaml;

public class StandinServer implements Server, PluginManager {
	public final Console console = new Console(this);
	public Plugin plugin;
	private final Map<String, StandinPlayer> players = new LinkedHashMap<>();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final List<Handler> handlers = new ArrayList<>();

	private record Handler(Listener listener, Method method) {
	}

	public static class Console extends StandinSender implements ConsoleCommandSender {
		Console(StandinServer server) {
			super(server, "CONSOLE", "");
		}

		public boolean hasPermission(String permission) {
			return true;
		}
	}

	public StandinServer() {
		Bukkit.setServer(this);
	}

	static void print(String text) {
		System.out.println(text.replaceAll("§.", ""));
	}

	@SuppressWarnings("unchecked")
	public void load(ClassLoader loader) throws ReflectiveOperationException {
		// Reads only main and each command's usage; a plugin.yml with no commands section fails in
		// the next step, though Bukkit allows it.
		Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		((Map<String, Map<String, String>>) description.get("commands"))
				.forEach((name, command) -> commands.put(name, new PluginCommand(command.get("usage"))));
		plugin = (Plugin) loader.loadClass((String) description.get("main")).getConstructor().newInstance();
		plugin.onEnable();
	}

	public void registerEvents(Listener listener, Plugin plugin) {
		// Takes public methods only, while Bukkit also registers the listener's own non-public
		// @EventHandler methods.
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class)) {
				handlers.add(new Handler(listener, method));
			}
		}
	}

	public void callEvent(Event event) {
		for (Handler handler : handlers) {
			if (handler.method.getParameterTypes()[0].isInstance(event)) {
				try {
					handler.method.invoke(handler.listener, event);
				} catch (ReflectiveOperationException e) {
					e.printStackTrace();
				}
			}
		}
	}

	public void dispatch(CommandSender sender, String line) {
		String[] words = line.substring(1).split(" ");
		PluginCommand command = commands.get(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return;
		}
		try {
			if (!command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length))) {
				// Sends the usage text as written, even when empty, while Bukkit replaces
				// <command> with the label, sends each line separately and sends nothing for an
				// empty usage.
				sender.sendMessage(command.getUsage());
			}
		} catch (RuntimeException e) {
			sender.sendMessage("An internal error occurred while attempting to perform this command");
			e.printStackTrace();
		}
	}

	public AsyncPlayerChatEvent chat(StandinPlayer player, String message) {
		AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, message);
		callEvent(event);
		if (!event.isCancelled()) {
			for (StandinPlayer online : players.values()) {
				online.sendMessage("<" + player.getName() + "> " + event.getMessage());
			}
		}
		return event;
	}

	public StandinPlayer join(String name, String... permissions) {
		StandinPlayer player = new StandinPlayer(this, name, permissions);
		// A second join with the same name, in any case, replaces the first without a quit event,
		// unlike a server, which kicks the earlier one.
		players.put(name.toLowerCase(), player);
		print("* " + name + " joined");
		callEvent(new PlayerJoinEvent(player));
		return player;
	}

	public void quit(StandinPlayer player) {
		callEvent(new PlayerQuitEvent(player));
		players.remove(player.getName().toLowerCase());
		print("* " + player.getName() + " left");
	}

	public void run(String line) {
		String[] words = line.trim().split(" ", 2);
		if (words[0].startsWith("/")) {
			dispatch(console, line.trim());
		} else if (words.length < 2) {
			print("Type: join NAME [PERMISSION...] | quit NAME | NAME /COMMAND ARGS | NAME MESSAGE | /COMMAND ARGS");
		} else if (words[0].equals("join")) {
			String[] rest = words[1].split(" ");
			join(rest[0], Arrays.copyOfRange(rest, 1, rest.length));
		} else {
			boolean quit = words[0].equals("quit");
			String name = quit ? words[1] : words[0];
			StandinPlayer player = getPlayerExact(name);
			if (player == null) {
				print("* " + name + " is not online");
			} else if (quit) {
				quit(player);
			} else if (words[1].startsWith("/")) {
				dispatch(player, words[1]);
			} else {
				chat(player, words[1]);
			}
		}
	}

	public Collection<StandinPlayer> getOnlinePlayers() {
		return players.values();
	}

	public StandinPlayer getPlayerExact(String name) {
		return players.get(name.toLowerCase());
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name);
	}

	public Console getConsoleSender() {
		return console;
	}

	public PluginManager getPluginManager() {
		return this;
	}

	public static void main(String[] args) throws Exception {
		StandinServer server = new StandinServer();
		server.load(new URLClassLoader(new URL[] { new File(args[0]).toURI().toURL() }, StandinServer.class.getClassLoader()));
		BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
		for (String line = input.readLine(); line != null; line = input.readLine()) {
			server.run(line);
		}
		server.plugin.onDisable();
	}
}
