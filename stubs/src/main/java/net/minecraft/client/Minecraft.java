// Minecraft stand-in: one for each player.
package net.minecraft.client;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
public class Minecraft {
	public static Minecraft instance;
	public final ServerPlayer connection;
	public final Player player;
	public net.minecraft.client.gui.screens.Screen screen;
	public Minecraft(ServerPlayer connection) {
		this.connection = connection;
		this.player = new Player(new net.minecraft.world.level.Level(true), connection.getName().getString());
	}
}
