/*
 * Fills the open auction house menu with one page of unsold listings for a player. It scans the
 * world-wide ah_items list and keeps entries whose custom data has no true "sold" flag. It then
 * copies the page chosen by the player's ah_page_i into menu slots from 0 upward, broadcasting
 * after each slot.
 */
package net.quaberex.outerauctions.procedures;

import java.util.ArrayList;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.LevelAccessor;
import net.quaberex.outerauctions.init.OuterauctionsModMenus;
import net.quaberex.outerauctions.network.OuterauctionsModVariables;

public class PopulateAuctionHouseGUISlotsProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		ItemStack item = ItemStack.EMPTY;
		int slot = 0;
		int start = 0;
		int end = 0;
		ArrayList<Object> available_items = new ArrayList<>();
		ArrayList<Object> sublist = new ArrayList<>();
		for (Object arraylistiterator : OuterauctionsModVariables.MapVariables.get(world).ah_items) {
			item = (arraylistiterator instanceof ItemStack _stackToCheck ? _stackToCheck : ItemStack.EMPTY).copy();
			// A missing "sold" tag reads as false, so listings without it are shown.
			if (!item.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("sold"))
				available_items.add(arraylistiterator instanceof ItemStack _stackToCheck ? _stackToCheck : ItemStack.EMPTY);
		}
		// A page holds 40 entries, and ah_page_i is cast to int before the multiply. With 95
		// available, page 1 covers indexes 40 to 79, and page 2 covers 80 to 94, filling slots 0
		// to 14; a page past the end writes nothing.
		start = (int) (entity.getData(OuterauctionsModVariables.PLAYER_VARIABLES)).ah_page_i * 40;
		if (start < available_items.size()) {
			end = Math.min(start + 40, available_items.size());
			sublist = new ArrayList<>(available_items.subList(start, end));
			for (Object arraylistiterator : sublist) {
				item = (arraylistiterator instanceof ItemStack _stackToCheck ? _stackToCheck : ItemStack.EMPTY).copy();
				if (entity instanceof Player _player && _player.containerMenu instanceof OuterauctionsModMenus.MenuAccessor _menu) {
					ItemStack _setstack = item.copy();
					_setstack.setCount(item.getCount());
					_menu.getSlots().get(slot).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
				slot = slot + 1;
			}
		}
	}
}
