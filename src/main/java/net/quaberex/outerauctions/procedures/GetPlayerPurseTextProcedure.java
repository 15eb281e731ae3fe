/*
 * Returns the entity's purse as text by concatenating the double, e.g. 50.0, or an empty string
 * for a null entity.
 */
package net.quaberex.outerauctions.procedures;

import net.minecraft.world.entity.Entity;
import net.quaberex.outerauctions.network.OuterauctionsModVariables;

public class GetPlayerPurseTextProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return "" + (entity.getData(OuterauctionsModVariables.PLAYER_VARIABLES)).purse;
	}
}
