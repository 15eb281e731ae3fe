// NeoForge stand-in: payloads go through their codec to their handler.
package net.neoforged.neoforge.network.registration;
import java.util.*;
import java.util.concurrent.CompletableFuture;
import net.minecraft.network.*;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.*;
public class PayloadRegistrar {
	/**
	 * Static, so every registrar shares one table.
	 */
	private static final Map<CustomPacketPayload.Type<?>, Object[]> HANDLERS = new HashMap<>();
	public <T extends CustomPacketPayload> void playBidirectional(CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
		HANDLERS.put(type, new Object[] { codec, handler });
	}
	@SuppressWarnings("unchecked")
	public static void deliver(CustomPacketPayload payload, Player receiver, net.minecraft.server.level.ServerPlayer player, PacketFlow flow) {
		Object[] registration = HANDLERS.get(payload.type());
		var codec = (StreamCodec<RegistryFriendlyByteBuf, CustomPacketPayload>) registration[0];
		RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf(io.netty.buffer.Unpooled.buffer());
		codec.encode(buffer, payload);
		((IPayloadHandler<CustomPacketPayload>) registration[1]).handle(codec.decode(buffer), new IPayloadContext() {
			public PacketFlow flow() { return flow; }
			public Player player() { return receiver; }
			public Connection connection() { return new Connection(player); }
			// Runs the task now on this thread; NeoForge queues it for the main thread.
			public CompletableFuture<Void> enqueueWork(Runnable task) { return CompletableFuture.runAsync(task, Runnable::run); }
		});
	}
}
