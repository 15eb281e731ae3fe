/*
 * Stores a text string as the entity's gui_message player variable and marks the variables dirty
 * for syncing; a null entity or null text is ignored.
 */
package net.quaberex.outerauctions.procedures;

import net.minecraft.world.entity.Entity;
import net.quaberex.outerauctions.network.OuterauctionsModVariables;

public class SetGUIMessageProcedure {
	public static void execute(Entity entity, String text) {
		if (entity == null || text == null)
			return;
		{
			OuterauctionsModVariables.PlayerVariables _vars = entity.getData(OuterauctionsModVariables.PLAYER_VARIABLES);
			_vars.gui_message = text;
			_vars.markSyncDirty();
		}
	}
}
