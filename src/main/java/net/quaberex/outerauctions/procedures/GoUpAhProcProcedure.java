/*
 * Moves the player back one auction page, never below page 0, then clears the menu's first 40
 * slots and queues PopulateAuctionHouseGUISlotsProcedure to refill them for the current page.
 */
package net.quaberex.outerauctions.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.quaberex.outerauctions.OuterauctionsMod;
import net.quaberex.outerauctions.init.OuterauctionsModMenus;
import net.quaberex.outerauctions.network.OuterauctionsModVariables;

public class GoUpAhProcProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		double slotIndex = 0;
		// At page 0 the index is left as is, while the slots are still cleared and refilled.
		if ((entity.getData(OuterauctionsModVariables.PLAYER_VARIABLES)).ah_page_i > 0) {
			{
				final OuterauctionsModVariables.PlayerVariables _vars = entity.getData(OuterauctionsModVariables.PLAYER_VARIABLES);
				_vars.ah_page_i = (entity.getData(OuterauctionsModVariables.PLAYER_VARIABLES)).ah_page_i
						- 1;
				_vars.markSyncDirty();
			}
		}
		// Each cleared slot is followed by broadcastChanges, so the client sees the emptied slots
		// before the queued refill runs.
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
