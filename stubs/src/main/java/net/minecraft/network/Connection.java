// Minecraft stand-in.
package net.minecraft.network;
public record Connection(net.minecraft.server.level.ServerPlayer player) {
	public void disconnect(net.minecraft.network.chat.Component reason) {
		player.server.out.println(player.getName().getString() + " lost connection: " + reason.getString());
		player.server.getPlayers().remove(player);
	}
}
