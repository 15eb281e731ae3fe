/*
 * Records the listing in the clicked menu slot as the player's wanted_item, empties the first 40
 * slots and queues OpenAHBuyProcedure with the same position. The copy is taken before clearing,
 * since clearing would leave that slot empty; without a MenuAccessor menu, wanted_item becomes an
 * empty stack.
 */
package net.quaberex.outerauctions.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.quaberex.outerauctions.OuterauctionsMod;
import net.quaberex.outerauctions.init.OuterauctionsModMenus;
import net.quaberex.outerauctions.network.OuterauctionsModVariables;

public class OnAHEntryPickupProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, double slot) {
		if (entity == null)
			return;
		double slotIndex = 0;
		{
			final OuterauctionsModVariables.PlayerVariables _vars = entity.getData(OuterauctionsModVariables.PLAYER_VARIABLES);
			_vars.wanted_item = (entity instanceof Player _player && _player.containerMenu instanceof OuterauctionsModMenus.MenuAccessor _menu
					? _menu.getSlots().get((int) slot).getItem()
					: ItemStack.EMPTY).copy();
			_vars.markSyncDirty();
		}
		// slot and slotIndex are doubles cast to int, so a slot value of 3.0 selects menu slot 3.
		for (int index0 = 0; index0 < 40; index0++) {
			if (entity instanceof Player _player && _player.containerMenu instanceof OuterauctionsModMenus.MenuAccessor _menu) {
				_menu.getSlots().get((int) slotIndex).set(ItemStack.EMPTY);
				_player.containerMenu.broadcastChanges();
			}
			slotIndex = slotIndex + 1;
		}
		OuterauctionsMod.queueServerWork(2, () -> {
			OpenAHBuyProcedure.execute(world, x, y, z, entity);
		});
	}
}
