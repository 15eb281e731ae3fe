package net.quaberex.outerauctions.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.quaberex.outerauctions.network.OuterauctionsModVariables;

public class OnPlayerJoinProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		{
			final OuterauctionsModVariables.PlayerVariables _vars = entity.getData(OuterauctionsModVariables.PLAYER_VARIABLES);
			_vars.join_count = (entity.getData(OuterauctionsModVariables.PLAYER_VARIABLES)).join_count
					+ 1;
			_vars.markSyncDirty();
		}
		if ((entity.getData(OuterauctionsModVariables.PLAYER_VARIABLES)).join_count == 1) {
			{
				final OuterauctionsModVariables.PlayerVariables _vars = entity.getData(OuterauctionsModVariables.PLAYER_VARIABLES);
				_vars.purse = (entity.getData(OuterauctionsModVariables.PLAYER_VARIABLES)).purse
						+ (OuterauctionsModVariables.MapVariables.get(world).default_purse);
				_vars.markSyncDirty();
			}
		}
	}
}
