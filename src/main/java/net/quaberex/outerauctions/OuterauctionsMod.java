/*
 * Bootstraps the mod. The constructor registers this instance on the game event bus and hands the
 * item, menu and attachment registers to the mod bus. Message classes put their payload type,
 * codec and handler into a static map during common setup. The registration event later turns
 * every map entry into a payload, so each message must be added before that event fires. A second
 * static queue holds delayed server actions, which count down once per server tick.
 */
package net.quaberex.outerauctions;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.quaberex.outerauctions.init.OuterauctionsModItems;
import net.quaberex.outerauctions.init.OuterauctionsModMenus;
import net.quaberex.outerauctions.network.OuterauctionsModVariables;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadHandler;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

@Mod("outerauctions")
public class OuterauctionsMod {
	public static final String MODID = "outerauctions";

	public OuterauctionsMod(IEventBus modEventBus) {
		// Registering the instance is what lets the @SubscribeEvent tick method below receive
		// server ticks.
		NeoForge.EVENT_BUS.register(this);
		modEventBus.addListener(this::registerNetworking);
		OuterauctionsModItems.REGISTRY.register(modEventBus);
		OuterauctionsModMenus.REGISTRY.register(modEventBus);
		OuterauctionsModVariables.ATTACHMENT_TYPES.register(modEventBus);
	}

	/**
	 * Keyed by payload type, so adding the same type twice keeps only the last codec and handler.
	 */
	private static final Map<CustomPacketPayload.Type<?>, NetworkMessage<?>> MESSAGES = new HashMap<>();

	private record NetworkMessage<T extends CustomPacketPayload>(StreamCodec<? extends FriendlyByteBuf, T> reader, IPayloadHandler<T> handler) {
	}

	public static <T extends CustomPacketPayload> void addNetworkMessage(CustomPacketPayload.Type<T> id, StreamCodec<? extends FriendlyByteBuf, T> reader, IPayloadHandler<T> handler) {
		MESSAGES.put(id, new NetworkMessage<>(reader, handler));
	}

	private void registerNetworking(final RegisterPayloadHandlersEvent event) {
		// Every payload shares protocol version "1" and goes both ways; the shown handlers check
		// the flow themselves and ignore the wrong direction.
		final PayloadRegistrar registrar = event.registrar("1");
		MESSAGES.forEach((id, networkMessage) -> registrar.playBidirectional(id, ((NetworkMessage) networkMessage).reader(), ((NetworkMessage) networkMessage).handler()));
	}

	/**
	 * Each entry pairs an action with its remaining tick count. The concurrent queue lets
	 * queueServerWork add entries while tick is iterating.
	 */
	private static final Collection<AbstractMap.SimpleEntry<Runnable, Integer>> workQueue = new ConcurrentLinkedQueue<>();

	public static void queueServerWork(int tick, Runnable action) {
		workQueue.add(new AbstractMap.SimpleEntry<>(action, tick));
	}

	@SubscribeEvent
	public void tick(ServerTickEvent.Post event) {
		List<AbstractMap.SimpleEntry<Runnable, Integer>> actions = new ArrayList<>();
		// An entry queued with 3 runs on the third post-tick after it is queued: 3→2, 2→1, 1→0.
		workQueue.forEach(work -> {
			work.setValue(work.getValue() - 1);
			if (work.getValue() == 0)
				actions.add(work);
		});
		// Due actions run only after the countdown pass is finished, and are then removed as a
		// batch.
		actions.forEach(e -> e.getKey().run());
		workQueue.removeAll(actions);
	}
}
