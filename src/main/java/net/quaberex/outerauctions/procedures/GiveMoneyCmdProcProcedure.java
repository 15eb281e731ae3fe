/*
 * Handles a command that adds the "amount" argument to the purse of the "player" argument and
 * replies "Ok!" to the entity running it. The target's purse is read, increased and written
 * through its player variables, then marked for sync so the change reaches the client.
 */
package net.quaberex.outerauctions.procedures;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.quaberex.outerauctions.network.OuterauctionsModVariables;

public class GiveMoneyCmdProcProcedure {
	public static void execute(CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null || commandParameterEntity(arguments, "player") == null)
			return;
		{
			final OuterauctionsModVariables.PlayerVariables _vars = (commandParameterEntity(arguments, "player")).getData(OuterauctionsModVariables.PLAYER_VARIABLES);
			_vars.purse = (commandParameterEntity(arguments, "player").getData(OuterauctionsModVariables.PLAYER_VARIABLES)).purse
					+ DoubleArgumentType.getDouble(arguments, "amount");
			_vars.markSyncDirty();
		}
		if (entity instanceof Player _player && !_player.level().isClientSide())
			_player.displayClientMessage(Component.literal("Ok!"), false);
	}

	/**
	 * Resolves an entity argument; a CommandSyntaxException is printed and turned into null, which
	 * makes execute return without changing any purse.
	 */
	private static Entity commandParameterEntity(CommandContext<CommandSourceStack> arguments, String parameter) {
		try {
			return EntityArgument.getEntity(arguments, parameter);
		} catch (CommandSyntaxException e) {
			e.printStackTrace();
			return null;
		}
	}
}
