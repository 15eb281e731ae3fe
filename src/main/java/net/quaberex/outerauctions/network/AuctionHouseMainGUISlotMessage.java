/*
 * Carries a slot interaction in the main auction house menu from client to server and routes it to
 * the entry pickup procedure. The six ints travel in a fixed order. registerMessage binds the
 * codec and handleData at common setup. handleData defers the work to the server thread, and
 * handleSlotAction checks that the target chunk is loaded before acting. Only changeType 1 on
 * slots 0 through 39 has any effect.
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
import net.quaberex.outerauctions.procedures.OnAHEntryPickupProcedure;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;

@EventBusSubscriber
public record AuctionHouseMainGUISlotMessage(int slotID, int x, int y, int z, int changeType, int meta) implements CustomPacketPayload {
	/**
	 * Packet id "outerauctions:auction_house_main_gui_slots", which links this payload type to its
	 * codec and handler when registered.
	 */
	public static final CustomPacketPayload.Type<AuctionHouseMainGUISlotMessage> TYPE = new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("outerauctions", "auction_house_main_gui_slots"));
	/**
	 * Writes and reads the six fields as 4-byte ints in one order: slotID, x, y, z, changeType,
	 * meta. Any added or reordered field must change both lambdas together, and each payload body
	 * is 24 bytes.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, AuctionHouseMainGUISlotMessage> STREAM_CODEC = StreamCodec.of(
			(RegistryFriendlyByteBuf buffer, AuctionHouseMainGUISlotMessage message) -> {
				buffer.writeInt(message.slotID);
				buffer.writeInt(message.x);
				buffer.writeInt(message.y);
				buffer.writeInt(message.z);
				buffer.writeInt(message.changeType);
				buffer.writeInt(message.meta);
			},
			(RegistryFriendlyByteBuf buffer) -> new AuctionHouseMainGUISlotMessage(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt()));

	@Override
	public CustomPacketPayload.Type<AuctionHouseMainGUISlotMessage> type() {
		return TYPE;
	}

	/**
	 * Acts only on client-to-server packets; enqueueWork moves handling onto the main server
	 * thread so the world can be touched there.
	 */
	public static void handleData(final AuctionHouseMainGUISlotMessage message, final IPayloadContext context) {
		if (context.flow() == PacketFlow.SERVERBOUND) {
			// If the queued work throws, the sender is disconnected with the exception message as
			// the reason, and returning null consumes the failure instead of rethrowing it.
			context.enqueueWork(() -> handleSlotAction(context.player(), message.slotID, message.changeType, message.meta, message.x, message.y, message.z)).exceptionally(e -> {
				context.connection().disconnect(Component.literal(e.getMessage()));
				return null;
			});
		}
	}

	/**
	 * Forwards the sending player, the block position and the slot number to
	 * OnAHEntryPickupProcedure once the loaded-chunk check passes.
	 */
	public static void handleSlotAction(Player entity, int slotID, int changeType, int meta, int x, int y, int z) {
		// Block coordinates map to chunk coordinates by floor division by 16, so x = 37 gives 2
		// and x = -1 gives -1; a position in an unloaded chunk makes the call return with no
		// effect.
		Level world = entity.level();
		// security measure to prevent arbitrary chunk generation
		if (!world.getChunkSource().hasChunk(SectionPos.blockToSectionCoord(x), SectionPos.blockToSectionCoord(z)))
			return;
		// Each test pairs one distinct slot number with changeType 1, so at most one branch runs
		// per message, and it passes its own slot number on. For example, slotID 12 with
		// changeType 1 calls the procedure with slot 12, while slotID 40, a negative slot or any
		// other changeType does nothing.
		if (slotID == 0 && changeType == 1) {
			OnAHEntryPickupProcedure.execute(world, x, y, z, entity, slotID);
		}
		if (slotID == 1 && changeType == 1) {
			OnAHEntryPickupProcedure.execute(world, x, y, z, entity, slotID);
		}
		if (slotID == 2 && changeType == 1) {
			OnAHEntryPickupProcedure.execute(world, x, y, z, entity, slotID);
		}
		if (slotID == 3 && changeType == 1) {
			OnAHEntryPickupProcedure.execute(world, x, y, z, entity, slotID);
		}
		if (slotID == 4 && changeType == 1) {
			OnAHEntryPickupProcedure.execute(world, x, y, z, entity, slotID);
		}
		if (slotID == 5 && changeType == 1) {
			OnAHEntryPickupProcedure.execute(world, x, y, z, entity, slotID);
		}
		if (slotID == 6 && changeType == 1) {
			OnAHEntryPickupProcedure.execute(world, x, y, z, entity, slotID);
		}
		if (slotID == 7 && changeType == 1) {
			OnAHEntryPickupProcedure.execute(world, x, y, z, entity, slotID);
		}
		if (slotID == 8 && changeType == 1) {
			OnAHEntryPickupProcedure.execute(world, x, y, z, entity, slotID);
		}
		if (slotID == 9 && changeType == 1) {
			OnAHEntryPickupProcedure.execute(world, x, y, z, entity, slotID);
		}
		if (slotID == 10 && changeType == 1) {
			OnAHEntryPickupProcedure.execute(world, x, y, z, entity, slotID);
		}
		if (slotID == 11 && changeType == 1) {
			OnAHEntryPickupProcedure.execute(world, x, y, z, entity, slotID);
		}
		if (slotID == 12 && changeType == 1) {
			OnAHEntryPickupProcedure.execute(world, x, y, z, entity, slotID);
		}
		if (slotID == 13 && changeType == 1) {
			OnAHEntryPickupProcedure.execute(world, x, y, z, entity, slotID);
		}
		if (slotID == 14 && changeType == 1) {
			OnAHEntryPickupProcedure.execute(world, x, y, z, entity, slotID);
		}
		if (slotID == 15 && changeType == 1) {
			OnAHEntryPickupProcedure.execute(world, x, y, z, entity, slotID);
		}
		if (slotID == 16 && changeType == 1) {
			OnAHEntryPickupProcedure.execute(world, x, y, z, entity, slotID);
		}
		if (slotID == 17 && changeType == 1) {
			OnAHEntryPickupProcedure.execute(world, x, y, z, entity, slotID);
		}
		if (slotID == 18 && changeType == 1) {
			OnAHEntryPickupProcedure.execute(world, x, y, z, entity, slotID);
		}
		if (slotID == 19 && changeType == 1) {
			OnAHEntryPickupProcedure.execute(world, x, y, z, entity, slotID);
		}
		if (slotID == 20 && changeType == 1) {
			OnAHEntryPickupProcedure.execute(world, x, y, z, entity, slotID);
		}
		if (slotID == 21 && changeType == 1) {
			OnAHEntryPickupProcedure.execute(world, x, y, z, entity, slotID);
		}
		if (slotID == 22 && changeType == 1) {
			OnAHEntryPickupProcedure.execute(world, x, y, z, entity, slotID);
		}
		if (slotID == 23 && changeType == 1) {
			OnAHEntryPickupProcedure.execute(world, x, y, z, entity, slotID);
		}
		if (slotID == 24 && changeType == 1) {
			OnAHEntryPickupProcedure.execute(world, x, y, z, entity, slotID);
		}
		if (slotID == 25 && changeType == 1) {
			OnAHEntryPickupProcedure.execute(world, x, y, z, entity, slotID);
		}
		if (slotID == 26 && changeType == 1) {
			OnAHEntryPickupProcedure.execute(world, x, y, z, entity, slotID);
		}
		if (slotID == 27 && changeType == 1) {
			OnAHEntryPickupProcedure.execute(world, x, y, z, entity, slotID);
		}
		if (slotID == 28 && changeType == 1) {
			OnAHEntryPickupProcedure.execute(world, x, y, z, entity, slotID);
		}
		if (slotID == 29 && changeType == 1) {
			OnAHEntryPickupProcedure.execute(world, x, y, z, entity, slotID);
		}
		if (slotID == 30 && changeType == 1) {
			OnAHEntryPickupProcedure.execute(world, x, y, z, entity, slotID);
		}
		if (slotID == 31 && changeType == 1) {
			OnAHEntryPickupProcedure.execute(world, x, y, z, entity, slotID);
		}
		if (slotID == 32 && changeType == 1) {
			OnAHEntryPickupProcedure.execute(world, x, y, z, entity, slotID);
		}
		if (slotID == 33 && changeType == 1) {
			OnAHEntryPickupProcedure.execute(world, x, y, z, entity, slotID);
		}
		if (slotID == 34 && changeType == 1) {
			OnAHEntryPickupProcedure.execute(world, x, y, z, entity, slotID);
		}
		if (slotID == 35 && changeType == 1) {
			OnAHEntryPickupProcedure.execute(world, x, y, z, entity, slotID);
		}
		if (slotID == 36 && changeType == 1) {
			OnAHEntryPickupProcedure.execute(world, x, y, z, entity, slotID);
		}
		if (slotID == 37 && changeType == 1) {
			OnAHEntryPickupProcedure.execute(world, x, y, z, entity, slotID);
		}
		if (slotID == 38 && changeType == 1) {
			OnAHEntryPickupProcedure.execute(world, x, y, z, entity, slotID);
		}
		if (slotID == 39 && changeType == 1) {
			// Slot 39 is the highest slot number that reaches the procedure.
			OnAHEntryPickupProcedure.execute(world, x, y, z, entity, slotID);
		}
	}

	/**
	 * Hands the type, codec and handler to OuterauctionsMod.addNetworkMessage during common setup.
	 */
	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		OuterauctionsMod.addNetworkMessage(TYPE, STREAM_CODEC, AuctionHouseMainGUISlotMessage::handleData);
	}
}
