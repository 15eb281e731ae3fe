/*
 * Holds the mod's two stores of state. Per-player variables are attached to each player, persisted
 * and copied on death. World-wide auction data is saved with the overworld. Server code changes
 * PlayerVariables fields and calls markSyncDirty; the player tick handler then sends the whole set
 * to that player, and the client handler overwrites its copy. MapVariables.markSyncDirty only
 * marks that data for saving, and get returns an unsaved fresh instance when it is not given a
 * server level.
 */
package net.quaberex.outerauctions.network;

import java.util.ArrayList;
import java.util.function.Supplier;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.saveddata.SavedData;
import net.quaberex.outerauctions.OuterauctionsMod;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.common.util.INBTSerializable;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

@EventBusSubscriber
public class OuterauctionsModVariables {
	public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES = DeferredRegister.create(NeoForgeRegistries.Keys.ATTACHMENT_TYPES, OuterauctionsMod.MODID);
	/**
	 * copyOnDeath carries these values to the respawned player. The factory gives new players the
	 * defaults listed below.
	 */
	public static final Supplier<AttachmentType<PlayerVariables>> PLAYER_VARIABLES = ATTACHMENT_TYPES.register("player_variables", () -> AttachmentType.serializable(() -> new PlayerVariables()).copyOnDeath().build());

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		// The sync payload goes into the same map as the button messages, so it is registered for
		// both directions with them.
		OuterauctionsMod.addNetworkMessage(PlayerVariablesSyncMessage.TYPE, PlayerVariablesSyncMessage.STREAM_CODEC, PlayerVariablesSyncMessage::handleData);
	}

	@SubscribeEvent
	public static void onPlayerTickUpdateSyncPlayerVariables(PlayerTickEvent.Post event) {
		// The check runs after each server-side player tick, so several changes within one tick
		// produce a single sync packet.
		if (event.getEntity() instanceof ServerPlayer player && player.getData(PLAYER_VARIABLES)._syncDirty) {
			player.getData(PLAYER_VARIABLES).syncPlayerVariables(player);
			// The flag is cleared only after the packet has been handed to the distributor.
			player.getData(PLAYER_VARIABLES)._syncDirty = false;
		}
	}

	public static class MapVariables extends SavedData {
		/**
		 * Holds untyped elements. They are loaded from and saved to the compound list under
		 * ah_items through NbtArrayLists.
		 */
		public ArrayList<Object> ah_items = new ArrayList<>();
		public double default_purse = 0;

		public static MapVariables load(CompoundTag tag, HolderLookup.Provider lookupProvider) {
			MapVariables data = new MapVariables();
			// getList with TAG_COMPOUND yields an empty list when the key is missing or holds
			// another type, so such a save loads with no items.
			data.ah_items = NbtArrayLists.loadGlobalMap(tag.getList("ah_items", Tag.TAG_COMPOUND), lookupProvider);
			// A missing key reads as 0.
			data.default_purse = tag.getDouble("default_purse");
			return data;
		}

		@Override
		public CompoundTag save(CompoundTag nbt, HolderLookup.Provider lookupProvider) {
			nbt.put("ah_items", NbtArrayLists.saveGlobalMap(ah_items, lookupProvider));
			nbt.putDouble("default_purse", default_purse);
			return nbt;
		}

		/**
		 * This only flags the data for saving with the world; nothing is sent to clients.
		 */
		public void markSyncDirty() {
			this.setDirty();
		}

		public static MapVariables get(LevelAccessor world) {
			// Data is stored on the overworld's storage whatever level is passed, under the name
			// outerauctions_mapvars. The first call creates it empty.
			if (world instanceof ServerLevel level)
				return level.getServer().overworld().getDataStorage().computeIfAbsent(new SavedData.Factory<>(MapVariables::new, MapVariables::load), "outerauctions_mapvars");
			// A client level, or any non-server accessor, gets a fresh instance here, so writes to
			// it are not kept.
			return new MapVariables();
		}
	}

	public static class PlayerVariables implements INBTSerializable<CompoundTag> {
		/**
		 * Set by markSyncDirty and cleared by the tick handler after it sends. It is not written
		 * to NBT, so it starts false after a load.
		 */
		boolean _syncDirty = false;
		public double purse = 0;
		public String gui_message = "";
		/**
		 * Defaults to EMPTY rather than null, so rendering and saveOptional can use it without a
		 * check.
		 */
		public ItemStack wanted_item = ItemStack.EMPTY;
		public ItemStack selling_item = ItemStack.EMPTY;
		/**
		 * Written from the sell screen's price box; holds 0 when the text did not parse.
		 */
		public double seling_price = 0;
		public double ah_page_i = 0;
		public double join_count = 0;

		@Override
		public CompoundTag serializeNBT(HolderLookup.Provider lookupProvider) {
			CompoundTag nbt = new CompoundTag();
			nbt.putDouble("purse", purse);
			nbt.putString("gui_message", gui_message);
			// saveOptional writes an empty compound for an empty stack, and parseOptional turns
			// that back into EMPTY.
			nbt.put("wanted_item", wanted_item.saveOptional(lookupProvider));
			nbt.put("selling_item", selling_item.saveOptional(lookupProvider));
			nbt.putDouble("seling_price", seling_price);
			nbt.putDouble("ah_page_i", ah_page_i);
			nbt.putDouble("join_count", join_count);
			return nbt;
		}

		@Override
		public void deserializeNBT(HolderLookup.Provider lookupProvider, CompoundTag nbt) {
			// Missing keys read as 0, "" or an empty compound, so data saved before a field
			// existed loads with its default.
			purse = nbt.getDouble("purse");
			gui_message = nbt.getString("gui_message");
			wanted_item = ItemStack.parseOptional(lookupProvider, nbt.getCompound("wanted_item"));
			selling_item = ItemStack.parseOptional(lookupProvider, nbt.getCompound("selling_item"));
			seling_price = nbt.getDouble("seling_price");
			ah_page_i = nbt.getDouble("ah_page_i");
			join_count = nbt.getDouble("join_count");
		}

		public void markSyncDirty() {
			_syncDirty = true;
		}

		public void syncPlayerVariables(Entity entity) {
			// Only server players get a packet; called with any other entity it does nothing.
			if (entity instanceof ServerPlayer serverPlayer)
				PacketDistributor.sendToPlayer(serverPlayer, new PlayerVariablesSyncMessage(this));
		}
	}

	public record PlayerVariablesSyncMessage(PlayerVariables data) implements CustomPacketPayload {
		public static final Type<PlayerVariablesSyncMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath(OuterauctionsMod.MODID, "player_variables_sync"));
		public static final StreamCodec<RegistryFriendlyByteBuf, PlayerVariablesSyncMessage> STREAM_CODEC = StreamCodec
				.of((RegistryFriendlyByteBuf buffer, PlayerVariablesSyncMessage message) -> buffer.writeNbt(message.data().serializeNBT(buffer.registryAccess())), (RegistryFriendlyByteBuf buffer) -> {
					// Decoding fills a fresh PlayerVariables, so the payload's data is separate
					// from any attachment.
					PlayerVariablesSyncMessage message = new PlayerVariablesSyncMessage(new PlayerVariables());
					message.data.deserializeNBT(buffer.registryAccess(), buffer.readNbt());
					return message;
				});

		@Override
		public Type<PlayerVariablesSyncMessage> type() {
			return TYPE;
		}

		public static void handleData(final PlayerVariablesSyncMessage message, final IPayloadContext context) {
			// Serverbound copies are ignored, so clients cannot push their variables to the server
			// this way.
			if (context.flow() == PacketFlow.CLIENTBOUND && message.data != null) {
				// Values are copied into the existing attachment instead of replacing it, so open
				// screens that read the entity's data see them on the next frame.
				context.enqueueWork(() -> context.player().getData(PLAYER_VARIABLES).deserializeNBT(context.player().registryAccess(), message.data.serializeNBT(context.player().registryAccess())));
			}
		}
	}
}
