/*
 * Pays a seller for each of their listings that has been sold and removes those listings from the
 * shared ah_items list. An entry matches when its "sold" flag is set and the entity's UUID string
 * equals its "owner_uuid", and each match adds its "price" to the total. Removals happen in a
 * second pass after the scan, then the total goes into the purse and a chat message reports it.
 */
package net.quaberex.outerauctions.procedures;

import java.util.ArrayList;

import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.LevelAccessor;
import net.quaberex.outerauctions.network.OuterauctionsModVariables;

public class ClaimSoldProcProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		ItemStack item = ItemStack.EMPTY;
		double total = 0;
		ArrayList<Object> todel = new ArrayList<>();
		{
			for (Object listElement : (OuterauctionsModVariables.MapVariables.get(world).ah_items)) {
				item = (listElement instanceof ItemStack _s ? _s : ItemStack.EMPTY).copy();
				if ((item.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("sold")
						&& (entity.getStringUUID())
								.equals((item.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getString("owner_uuid"))) {
					// Example: the seller's sold entries at indices 1 and 4, priced 10 and 25,
					// give total 35 and todel [4, 1].
					total = total + (item.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDouble("price");
					// indices are kept in descending order so each removal leaves the remaining ones valid
					todel.add(0, OuterauctionsModVariables.MapVariables.get(world).ah_items.indexOf(listElement));
				}
			}
		}
		{
			// Removing inside the first loop would alter the list while it is being iterated, so
			// positions are collected first.
			for (Object listElement : (todel)) {
				OuterauctionsModVariables.MapVariables.get(world).ah_items
						.remove((int) (listElement instanceof Number _n ? _n.doubleValue() : 0.0));
			}
		}
		OuterauctionsModVariables.MapVariables.get(world).markSyncDirty();
		// A total of zero or below means nothing was paid; sold entries priced 0 are still removed
		// in that case.
		if (total <= 0) {
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("No gain. You didn't sell any item!"), false);
		} else {
			{
				final OuterauctionsModVariables.PlayerVariables _vars = entity.getData(OuterauctionsModVariables.PLAYER_VARIABLES);
				_vars.purse = (entity.getData(OuterauctionsModVariables.PLAYER_VARIABLES)).purse
						+ total;
				_vars.markSyncDirty();
			}
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("Successfully claimed your gains. You earned " + total + " coins!"), false);
		}
	}
}
