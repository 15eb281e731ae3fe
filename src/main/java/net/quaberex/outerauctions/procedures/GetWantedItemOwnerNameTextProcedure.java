/*
 * Returns the "owner_name" tag stored in the custom data of the player's wanted_item, the listing
 * chosen for purchase, or an empty string when the entity is null.
 */
package net.quaberex.outerauctions.procedures;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.component.CustomData;
import net.quaberex.outerauctions.network.OuterauctionsModVariables;

public class GetWantedItemOwnerNameTextProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return (entity.getData(OuterauctionsModVariables.PLAYER_VARIABLES)).wanted_item
				.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("owner_name");
	}
}
