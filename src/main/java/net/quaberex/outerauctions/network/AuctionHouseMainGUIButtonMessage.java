/*
 * Client-to-server payload for the main auction screen's three buttons. It encodes the id and
 * block coordinates as four ints and registers itself during common setup. On receipt it queues a
 * game-thread action that checks the chunk is loaded, then runs the procedure for the id: page up,
 * page down or open the sell screen.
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
import net.quaberex.outerauctions.procedures.GoDownAhProcProcedure;
import net.quaberex.outerauctions.procedures.GoUpAhProcProcedure;
import net.quaberex.outerauctions.procedures.OpenAHSellProcedure;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;

@EventBusSubscriber
public record AuctionHouseMainGUIButtonMessage(int buttonID, int x, int y, int z) implements CustomPacketPayload {
	public static final Type<AuctionHouseMainGUIButtonMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath(OuterauctionsMod.MODID, "auction_house_main_gui_buttons"));
	/**
	 * The field order written here must equal the read order in the decoder below.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, AuctionHouseMainGUIButtonMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, AuctionHouseMainGUIButtonMessage message) -> {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}, (RegistryFriendlyByteBuf buffer) -> new AuctionHouseMainGUIButtonMessage(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt()));

	@Override
	public Type<AuctionHouseMainGUIButtonMessage> type() {
		return TYPE;
	}

	public static void handleData(final AuctionHouseMainGUIButtonMessage message, final IPayloadContext context) {
		// Clientbound copies of this bidirectional payload are ignored.
		if (context.flow() == PacketFlow.SERVERBOUND) {
			// An exception in the queued action disconnects the sending client, using the
			// exception message as the reason.
			context.enqueueWork(() -> handleButtonAction(context.player(), message.buttonID, message.x, message.y, message.z)).exceptionally(e -> {
				context.connection().disconnect(Component.literal(e.getMessage()));
				return null;
			});
		}
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.level();
		// The click is ignored when the chunk at the client-sent x,z is not loaded. For example, z
		// 31 gives chunk 1, because 31 >> 4 is 1.
		if (!world.getChunkSource().hasChunk(SectionPos.blockToSectionCoord(x), SectionPos.blockToSectionCoord(z)))
			return;
		// Ids 0 and 1 page through the listing and need only the level and player. Id 2 also
		// receives the coordinates. Any other id matches no branch and does nothing.
		if (buttonID == 0) {
			GoUpAhProcProcedure.execute(world, entity);
		}
		if (buttonID == 1) {
			GoDownAhProcProcedure.execute(world, entity);
		}
		if (buttonID == 2) {
			OpenAHSellProcedure.execute(world, x, y, z, entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		OuterauctionsMod.addNetworkMessage(TYPE, STREAM_CODEC, AuctionHouseMainGUIButtonMessage::handleData);
	}
}
