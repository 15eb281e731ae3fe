/*
 * Counts each login of a player and, on the first one only, adds the world's default_purse to
 * their purse.
 */
package net.quaberex.outerauctions.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.quaberex.outerauctions.network.OuterauctionsModVariables;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

@EventBusSubscriber
public class OnPlayerJoinProcedure {
	/**
	 * Registered through EventBusSubscriber, so each PlayerLoggedInEvent runs execute with the
	 * player's level.
	 */
	@SubscribeEvent
	public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
		execute(event.getEntity().level(), event.getEntity());
	}

	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		{
			final OuterauctionsModVariables.PlayerVariables _vars = entity.getData(OuterauctionsModVariables.PLAYER_VARIABLES);
			_vars.join_count = (entity.getData(OuterauctionsModVariables.PLAYER_VARIABLES)).join_count
					+ 1;
			_vars.markSyncDirty();
		}
		// The counter is raised before this check, so a new player reaches 1 here and is credited
		// once; later logins give 2, 3 and so on and skip the grant.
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
