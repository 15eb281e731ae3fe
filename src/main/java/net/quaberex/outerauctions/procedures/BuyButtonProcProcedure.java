/*
 * Completes a purchase of the listing the player picked, then reopens the main auction screen. It
 * scans the world-wide ah_items list for an unsold entry whose custom-data "id" matches the id
 * stored in the player's wanted_item. It charges that entry's "price" to the purse, flags the
 * stored entry as sold and hands the buyer a stripped copy. The outcome is left in gui_message for
 * the screen to show, and player and world variables are marked for sync after each change.
 */
package net.quaberex.outerauctions.procedures;

import io.netty.buffer.Unpooled;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.LevelAccessor;
import net.quaberex.outerauctions.OuterauctionsMod;
import net.quaberex.outerauctions.network.OuterauctionsModVariables;
import net.quaberex.outerauctions.world.inventory.AuctionHouseMainGUIMenu;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class BuyButtonProcProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		ItemStack item = ItemStack.EMPTY;
		{
			// Each entry is copied before editing, so tag changes touch only the copy until it is
			// written back with set.
			for (Object listElement : (OuterauctionsModVariables.MapVariables.get(world).ah_items)) {
				item = (listElement instanceof ItemStack _s ? _s : ItemStack.EMPTY).copy();
				// A listing qualifies only while unsold and when its "id" tag equals the id in
				// wanted_item; sold entries stay in the list until their seller claims them.
				if (!(item.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("sold")
						&& ((entity.getData(OuterauctionsModVariables.PLAYER_VARIABLES)).wanted_item
						.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getString("id")
						.equals((item.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getString("id"))) {
					// Example: purse 50 and price 30 passes and leaves 20; purse 20 and price 30
					// takes the else branch, where only the message changes.
					if ((entity.getData(OuterauctionsModVariables.PLAYER_VARIABLES)).purse >= (item.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()
							.getDouble("price")) {
						{
							final OuterauctionsModVariables.PlayerVariables _vars = entity.getData(OuterauctionsModVariables.PLAYER_VARIABLES);
							_vars.purse = (entity.getData(OuterauctionsModVariables.PLAYER_VARIABLES)).purse
									- (item.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDouble("price");
							_vars.markSyncDirty();
						}
						{
							final String _tagName = "sold";
							final boolean _tagValue = true;
							CustomData.update(DataComponents.CUSTOM_DATA, item, tag -> tag.putBoolean(_tagName, _tagValue));
						}
						// The sold copy is written back before the tags below are blanked, so the
						// stored entry keeps owner_uuid and price for the seller's later claim.
						OuterauctionsModVariables.MapVariables.get(world).ah_items.set(OuterauctionsModVariables.MapVariables.get(world).ah_items.indexOf(listElement),
								item.copy());
						OuterauctionsModVariables.MapVariables.get(world).markSyncDirty();
						{
							// From here the edits apply only to the buyer's copy: owner, id and
							// price are blanked so the delivered item carries no listing data.
							final String _tagName = "owner_name";
							final String _tagValue = "";
							CustomData.update(DataComponents.CUSTOM_DATA, item, tag -> tag.putString(_tagName, _tagValue));
						}
						{
							final String _tagName = "owner_uuid";
							final String _tagValue = "";
							CustomData.update(DataComponents.CUSTOM_DATA, item, tag -> tag.putString(_tagName, _tagValue));
						}
						{
							final String _tagName = "id";
							final String _tagValue = "";
							CustomData.update(DataComponents.CUSTOM_DATA, item, tag -> tag.putString(_tagName, _tagValue));
						}
						{
							final String _tagName = "price";
							final double _tagValue = 0;
							CustomData.update(DataComponents.CUSTOM_DATA, item, tag -> tag.putDouble(_tagName, _tagValue));
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = item.copy();
							_setstack.setCount(item.getCount());
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						{
							final OuterauctionsModVariables.PlayerVariables _vars = entity.getData(OuterauctionsModVariables.PLAYER_VARIABLES);
							_vars.gui_message = "Success";
							_vars.markSyncDirty();
						}
					} else {
						{
							final OuterauctionsModVariables.PlayerVariables _vars = entity.getData(OuterauctionsModVariables.PLAYER_VARIABLES);
							_vars.gui_message = "Not enough money!";
							_vars.markSyncDirty();
						}
					}
				}
			}
		}
		// The reopen runs as queued server work, and the nested queue means slot population is
		// scheduled only after the menu has been opened.
		OuterauctionsMod.queueServerWork(2, () -> {
			if ((entity) instanceof ServerPlayer _player) {
				BlockPos _bpos = BlockPos.containing(x, y, z);
				_player.openMenu(new MenuProvider() {
					@Override
					public Component getDisplayName() {
						return Component.literal("AuctionHouseMainGUI");
					}

					@Override
					public boolean shouldTriggerClientSideContainerClosingOnOpen() {
						return false;
					}

					@Override
					public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) {
						return new AuctionHouseMainGUIMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(_bpos));
					}
				}, _bpos);
			}
			OuterauctionsMod.queueServerWork(2, () -> {
				PopulateAuctionHouseGUISlotsProcedure.execute(world, entity);
			});
		});
	}
}
