/*
 * Client-to-server payload for the sell screen. On top of the id and coordinates it carries the
 * price box text. Button 0 runs SellItemButtonProcProcedure. Button 1 parses the text into the
 * player's seling_price and marks the variables for syncing, so the client label shows the value
 * that was parsed.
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
import net.quaberex.outerauctions.procedures.SellItemButtonProcProcedure;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;

@EventBusSubscriber
public record AuctionHouseSellingItemGUIButtonMessage(int buttonID, int x, int y, int z, String text) implements CustomPacketPayload {
	public static final Type<AuctionHouseSellingItemGUIButtonMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath(OuterauctionsMod.MODID, "auction_house_selling_item_gui_buttons"));
	/**
	 * The text is written last with writeUtf and read last with readUtf. Both use the default
	 * maximum string length.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, AuctionHouseSellingItemGUIButtonMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, AuctionHouseSellingItemGUIButtonMessage message) -> {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
		buffer.writeUtf(message.text);
	}, (RegistryFriendlyByteBuf buffer) -> new AuctionHouseSellingItemGUIButtonMessage(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readUtf()));

	@Override
	public Type<AuctionHouseSellingItemGUIButtonMessage> type() {
		return TYPE;
	}

	public static void handleData(final AuctionHouseSellingItemGUIButtonMessage message, final IPayloadContext context) {
		if (context.flow() == PacketFlow.SERVERBOUND) {
			// Processing happens on the game thread; any exception in it disconnects the client,
			// with the message as the reason.
			context.enqueueWork(() -> handleButtonAction(context.player(), message.buttonID, message.x, message.y, message.z, message.text)).exceptionally(e -> {
				context.connection().disconnect(Component.literal(e.getMessage()));
				return null;
			});
		}
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z, String text) {
		Level world = entity.level();
		// The packet is dropped when the chunk at the client's x,z is not loaded on the server.
		if (!world.getChunkSource().hasChunk(SectionPos.blockToSectionCoord(x), SectionPos.blockToSectionCoord(z)))
			return;
		// The button 0 branch ignores the text and acts on the player's stored state.
		if (buttonID == 0) {
			SellItemButtonProcProcedure.execute(world, x, y, z, entity);
		}
		// Button 1 is the price box: its text is stored as the selling price, 0 when it is not a number.
		if (buttonID == 1) {
			OuterauctionsModVariables.PlayerVariables _vars = entity.getData(OuterauctionsModVariables.PLAYER_VARIABLES);
			try {
				// The text is trimmed first, so " 12 " parses as 12.0. "1e3" parses as 1000, while
				// an empty string throws and gives 0.
				_vars.seling_price = Double.parseDouble(text.trim());
			} catch (NumberFormatException e) {
				_vars.seling_price = 0;
			}
			// Marking the variables dirty makes the next player tick send every variable back to
			// the client, where the price label reads it.
			_vars.markSyncDirty();
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		OuterauctionsMod.addNetworkMessage(TYPE, STREAM_CODEC, AuctionHouseSellingItemGUIButtonMessage::handleData);
	}
}
