/*
 * Empties the first 40 slots of the player's open mod menu, then queues OpenAHBuyProcedure with
 * the same arguments to run after a delay of 2.
 */
package net.quaberex.outerauctions.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.quaberex.outerauctions.OuterauctionsMod;
import net.quaberex.outerauctions.init.OuterauctionsModMenus;

public class OnAHBuyEntryPickupProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Kept as a double and cast to int for each lookup; it steps 0 through 39 in step with
		// index0.
		double slotIndex = 0;
		// Clear the first 40 menu slots, then reopen the buy menu a couple of ticks later
		for (int index0 = 0; index0 < 40; index0++) {
			// If the entity is not a player or its menu is not a MenuAccessor, nothing is cleared,
			// but the reopen is still queued.
			if (entity instanceof Player _player && _player.containerMenu instanceof OuterauctionsModMenus.MenuAccessor _menu) {
				_menu.getSlots().get((int) slotIndex).set(ItemStack.EMPTY);
				// Syncs the emptied slot to the menu's listeners on each pass.
				_player.containerMenu.broadcastChanges();
			}
			slotIndex = slotIndex + 1;
		}
		OuterauctionsMod.queueServerWork(2, () -> {
			OpenAHBuyProcedure.execute(world, x, y, z, entity);
		});
	}
}
