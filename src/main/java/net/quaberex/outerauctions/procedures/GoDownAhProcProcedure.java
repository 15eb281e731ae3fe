/*
 * Moves the player to the next auction page when one exists, empties the menu's first 40 slots and
 * queues a repopulation of them. Pages hold 40 entries counted over unsold listings only, so sold
 * entries still kept in ah_items do not add pages.
 */
package net.quaberex.outerauctions.procedures;

import java.util.ArrayList;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.LevelAccessor;
import net.quaberex.outerauctions.OuterauctionsMod;
import net.quaberex.outerauctions.init.OuterauctionsModMenus;
import net.quaberex.outerauctions.network.OuterauctionsModVariables;

public class GoDownAhProcProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		ItemStack item = ItemStack.EMPTY;
		ArrayList<Object> available_items = new ArrayList<>();
		double slotIndex = 0;
		{
			for (Object listElement : (OuterauctionsModVariables.MapVariables.get(world).ah_items)) {
				item = (listElement instanceof ItemStack _s ? _s : ItemStack.EMPTY).copy();
				if (!(item.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("sold")) {
					available_items.add((listElement instanceof ItemStack _s ? _s : ItemStack.EMPTY));
				}
			}
		}
		// Example: 85 unsold entries on page 1 gives (1+1)*40 = 80 < 85, so page 2 opens with
		// entries 80 to 84; on page 2, 120 is not below 85 and the index stays.
		if ((((entity.getData(OuterauctionsModVariables.PLAYER_VARIABLES)).ah_page_i + 1) * 40) < available_items.size()) {
			{
				final OuterauctionsModVariables.PlayerVariables _vars = entity.getData(OuterauctionsModVariables.PLAYER_VARIABLES);
				_vars.ah_page_i = (entity.getData(OuterauctionsModVariables.PLAYER_VARIABLES)).ah_page_i
						+ 1;
				_vars.markSyncDirty();
			}
		}
		// Clearing runs even when the page did not change, and only when the open menu exposes its
		// slots through MenuAccessor.
		for (int index0 = 0; index0 < 40; index0++) {
			if (entity instanceof Player _player && _player.containerMenu instanceof OuterauctionsModMenus.MenuAccessor _menu) {
				_menu.getSlots().get((int) slotIndex).set(ItemStack.EMPTY);
				_player.containerMenu.broadcastChanges();
			}
			slotIndex = slotIndex + 1;
		}
		OuterauctionsMod.queueServerWork(2, () -> {
			PopulateAuctionHouseGUISlotsProcedure.execute(world, entity);
		});
	}
}
