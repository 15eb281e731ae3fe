// Minecraft stand-in: a console that reads lines, acts them and ticks.
package net.minecraft.server;
import java.io.*;
import java.nio.file.Path;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.*;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.*;
public class Main {
	/**
	 * Reads one action per line from standard input and runs five ticks after each. Minecraft's
	 * Main instead launches a dedicated server.
	 */
	public static void main(String[] args) throws Exception {
		run(Path.of(args.length > 0 ? args[0] : "run/world"), new BufferedReader(new InputStreamReader(System.in)), System.out);
	}
	public static void run(Path world, BufferedReader in, PrintStream out) throws Exception {
		MinecraftServer server = new MinecraftServer(world, out);
		// Reading stops at the line stop or at the end of input, and then server.stop saves the
		// world.
		for (String line; (line = in.readLine()) != null && !line.equals("stop");) {
			try {
				act(server, line.trim().split(" ", 3), out);
			} catch (Exception e) {
				out.println("Error: " + e);
			}
			for (int tick = 0; tick < 5; tick++)
				server.tick();
		}
		server.stop();
	}
	public static void act(MinecraftServer server, String[] words, PrintStream out) throws Exception {
		ServerPlayer player = server.getPlayerByName(words[0]);
		if (words[0].equals("join"))
			server.join(words[1]);
		else if (words[0].equals("op"))
			out.println(server.ops.add(words[1]) ? "Made " + words[1] + " a server operator" : "Nothing changed. The player already is an operator");
		else if (words[0].startsWith("/"))
			server.commands.performPrefixedCommand(server.createCommandSourceStack(null), String.join(" ", words));
		else if (player == null)
			out.println("No player " + words[0]);
		else if (words[1].startsWith("/"))
			server.commands.performPrefixedCommand(server.createCommandSourceStack(player), words[1] + (words.length > 2 ? " " + words[2] : ""));
		else {
			net.minecraft.client.Minecraft.instance = player.client;
			Screen screen = player.client.screen;
			switch (words[1]) {
				case "look" -> look(player, out);
				case "close" -> player.closeContainer();
				case "click" -> {
					player.client.player.containerMenu.clicked(Integer.parseInt(words[2]), player.client.player);
					player.containerMenu.clicked(Integer.parseInt(words[2]), player);
					player.containerMenu.broadcastChanges();
				}
				case "press" -> screen.renderables.stream().filter(widget -> widget instanceof Button button && button.getMessage().getString().equals(words[2])).findFirst().ifPresent(button -> ((Button) button).press());
				case "type" -> ((EditBox) screen.renderables.stream().filter(widget -> widget instanceof EditBox).findFirst().orElseThrow()).insertText(words[2]);
			}
		}
	}
	private static void look(ServerPlayer player, PrintStream out) {
		Screen screen = player.client.screen;
		if (screen == null) {
			out.println("inventory:");
			for (int slot = 0; slot < 36; slot++)
				print(out, "slot " + slot, player.getInventory().getItem(slot));
			return;
		}
		GuiGraphics graphics = new GuiGraphics();
		screen.render(graphics, 0, 0, 0);
		out.println("screen: " + screen.title.getString());
		graphics.texts.forEach(text -> out.println("text: " + text));
		graphics.items.forEach(stack -> print(out, "item", stack));
		for (Object widget : screen.renderables)
			out.println(widget instanceof Button button ? "button: " + button.getMessage().getString() : "box: " + ((EditBox) widget).getValue());
		if (screen instanceof net.minecraft.client.gui.screens.inventory.AbstractContainerScreen<?> containerScreen)
			for (net.minecraft.world.inventory.Slot slot : containerScreen.menu.slots)
				print(out, "slot " + containerScreen.menu.slots.indexOf(slot), slot.getItem());
	}
	private static void print(PrintStream out, String place, ItemStack stack) {
		if (!stack.isEmpty())
			out.println(place + ": " + stack.getTooltipLines(Item.TooltipContext.EMPTY, null, TooltipFlag.NORMAL).stream().map(net.minecraft.network.chat.Component::getString).collect(java.util.stream.Collectors.joining(" | ")).replaceAll("§.", ""));
	}
}
