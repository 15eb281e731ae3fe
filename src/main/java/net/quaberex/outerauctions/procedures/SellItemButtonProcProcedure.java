/*
 * Turns the item the player has staged for sale into an auction listing. A copy of the stored
 * selling item gets custom data holding the owner uuid, the owner name, a random id, a false
 * "sold" flag and the player's seling_price. The copy is appended to the world's ah_items and
 * synced, then slot 0 is cleared and a delayed task reopens the auction house.
 */
package net.quaberex.outerauctions.procedures;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.LevelAccessor;
import net.quaberex.outerauctions.OuterauctionsMod;
import net.quaberex.outerauctions.init.OuterauctionsModMenus;
import net.quaberex.outerauctions.network.OuterauctionsModVariables;

public class SellItemButtonProcProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		ItemStack item = ItemStack.EMPTY;
		// Emptiness is tested by item type, so any stack whose item differs from the empty stack's
		// item counts as something to sell.
		if ((entity.getData(OuterauctionsModVariables.PLAYER_VARIABLES)).selling_item.getItem() != ItemStack.EMPTY.getItem()) {
			// Tags go on a copy, so the stack kept in the player variables stays untagged.
			item = ((entity.getData(OuterauctionsModVariables.PLAYER_VARIABLES)).selling_item.copy());
			String uuidTagName = "owner_uuid";
			String uuidTagValue = entity.getStringUUID();
			CustomData.update(DataComponents.CUSTOM_DATA, item, tag -> tag.putString(uuidTagName, uuidTagValue));
			String nameTagName = "owner_name";
			String nameTagValue = entity.getDisplayName().getString();
			CustomData.update(DataComponents.CUSTOM_DATA, item, tag -> tag.putString(nameTagName, nameTagValue));
			String idTagName = "id";
			String idTagValue = GetRandomIdProcedure.execute();
			CustomData.update(DataComponents.CUSTOM_DATA, item, tag -> tag.putString(idTagName, idTagValue));
			String soldTagName = "sold";
			boolean soldTagValue = false;
			// The false flag is what lets the auction house slot filler show this listing, and
			// owner_name is what makes the tooltip add owner and cost lines.
			CustomData.update(DataComponents.CUSTOM_DATA, item, tag -> tag.putBoolean(soldTagName, soldTagValue));
			String priceTagName = "price";
			double priceTagValue = (entity.getData(OuterauctionsModVariables.PLAYER_VARIABLES)).seling_price;
			CustomData.update(DataComponents.CUSTOM_DATA, item, tag -> tag.putDouble(priceTagName, priceTagValue));
			OuterauctionsModVariables.MapVariables.get(world).ah_items.add(item);
			OuterauctionsModVariables.MapVariables.get(world).markSyncDirty();
			// Menu slot 0 is emptied at once, which also clears the selling item, so a second press
			// lists nothing. After a 2-tick delay the auction house reopens with the new listing.
			if (entity instanceof Player _player && _player.containerMenu instanceof OuterauctionsModMenus.MenuAccessor _menu)
				_menu.getSlots().get(0).set(ItemStack.EMPTY);
			OuterauctionsMod.queueServerWork(2, () -> {
				if (entity instanceof Player _player && _player.containerMenu instanceof OuterauctionsModMenus.MenuAccessor _menu) {
					// broadcastChanges sends the emptied slot to the client before OpenAHProcedure
					// replaces the screen.
					_menu.getSlots().get(0).set(ItemStack.EMPTY);
					_player.containerMenu.broadcastChanges();
				}
				OpenAHProcedure.execute(world, x, y, z, entity);
			});
		}
	}
}
