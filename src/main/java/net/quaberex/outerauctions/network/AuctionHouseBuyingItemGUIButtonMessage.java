/*
 * Client-to-server payload for the buy screen's button. It encodes the button id and block
 * coordinates as four ints. On common setup it adds itself to OuterauctionsMod's message map. On
 * receipt it queues work on the game thread, which checks that the chunk is loaded and runs
 * BuyButtonProcProcedure for button 0.
 */
package net.quaberex.outerauctions.network;

import net.minecraft.core.SectionPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.quaberex.outerauctions.OuterauctionsMod;
import net.quaberex.outerauctions.procedures.BuyButtonProcProcedure;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;

@EventBusSubscriber
public record AuctionHouseBuyingItemGUIButtonMessage(int buttonID, int x, int y, int z) implements CustomPacketPayload {
	public static final Type<AuctionHouseBuyingItemGUIButtonMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath(OuterauctionsMod.MODID, "auction_house_buying_item_gui_buttons"));
	/**
	 * The encoder's write order must match the decoder's read order: buttonID, x, y, z.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, AuctionHouseBuyingItemGUIButtonMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, AuctionHouseBuyingItemGUIButtonMessage message) -> {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}, (RegistryFriendlyByteBuf buffer) -> new AuctionHouseBuyingItemGUIButtonMessage(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt()));

	@Override
	public Type<AuctionHouseBuyingItemGUIButtonMessage> type() {
		return TYPE;
	}

	public static void handleData(final AuctionHouseBuyingItemGUIButtonMessage message, final IPayloadContext context) {
		// The payload is registered for both directions, so a clientbound copy is ignored here.
		if (context.flow() == PacketFlow.SERVERBOUND) {
			// enqueueWork moves the action onto the game thread. If the action throws, the sender
			// is disconnected with the exception message as the reason.
			context.enqueueWork(() -> handleButtonAction(context.player(), message.buttonID, message.x, message.y, message.z)).exceptionally(e -> {
				context.connection().disconnect(Component.literal(e.getMessage()));
				return null;
			});
		}
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.level();
		// The coordinates come from the client. The click is dropped unless the chunk holding x,z
		// is loaded; for example, x 100 and z -20 give chunk 6,-2.
		if (!world.getChunkSource().hasChunk(SectionPos.blockToSectionCoord(x), SectionPos.blockToSectionCoord(z)))
			return;
		// Any other id does nothing.
		if (buttonID == 0) {
			BuyButtonProcProcedure.execute(world, x, y, z, entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		OuterauctionsMod.addNetworkMessage(TYPE, STREAM_CODEC, AuctionHouseBuyingItemGUIButtonMessage::handleData);
	}
}
