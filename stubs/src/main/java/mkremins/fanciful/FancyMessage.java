// Stand-in for the Fanciful library: a chat line with a click and a hover, sent as JSON built with BungeeCord's chat API.
package mkremins.fanciful;

import org.bukkit.entity.Player;

import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.HoverEvent;
import net.md_5.bungee.api.chat.TextComponent;
import net.md_5.bungee.api.chat.hover.content.Text;
import net.md_5.bungee.chat.ComponentSerializer;

public class FancyMessage {
	private final TextComponent component;

	public FancyMessage(String text) {
		component = new TextComponent(text);
	}

	public FancyMessage command(String command) {
		component.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, command));
		return this;
	}

	public FancyMessage tooltip(String text) {
		component.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new Text(text)));
		return this;
	}

	public void send(Player player) {
		player.sendRawMessage(ComponentSerializer.toString(component));
	}
}
