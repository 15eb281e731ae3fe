// NeoForge stand-in.
package net.neoforged.neoforge.network;
import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
public class PacketDistributor {
	/**
	 * Handled at once in-process; NeoForge sends over the network.
	 */
	public static void sendToServer(CustomPacketPayload payload) {
		PayloadRegistrar.deliver(payload, Minecraft.instance.connection, Minecraft.instance.connection, PacketFlow.SERVERBOUND);
	}
	public static void sendToPlayer(net.minecraft.server.level.ServerPlayer player, CustomPacketPayload payload) {
		PayloadRegistrar.deliver(payload, player.client.player, player, PacketFlow.CLIENTBOUND);
	}
}
