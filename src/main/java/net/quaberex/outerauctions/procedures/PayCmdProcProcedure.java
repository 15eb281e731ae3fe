/*
 * Moves money from the command sender's purse to the purse of the entity named by the "player"
 * argument, using the double "amount" argument. execute resolves the target through
 * commandParameterEntity. It rejects a negative amount, or one above the sender's purse, with a
 * chat message. Otherwise it debits the sender, credits the target and marks both sets of player
 * variables dirty for syncing.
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

public class PayCmdProcProcedure {
	public static void execute(CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null || commandParameterEntity(arguments, "player") == null)
			return;
		// Zero passes this check, and an amount equal to the purse passes the next one: with a
		// purse of 50, paying 50 leaves the sender at 0 and adds 50 to the target.
		if (DoubleArgumentType.getDouble(arguments, "amount") < 0) {
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("Invalid amount!"), false);
		} else if (DoubleArgumentType.getDouble(arguments, "amount") > (entity.getData(OuterauctionsModVariables.PLAYER_VARIABLES)).purse) {
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("Not enough money!"), false);
		} else {
			{
				OuterauctionsModVariables.PlayerVariables _vars = entity.getData(OuterauctionsModVariables.PLAYER_VARIABLES);
				_vars.purse = (entity.getData(OuterauctionsModVariables.PLAYER_VARIABLES)).purse - DoubleArgumentType.getDouble(arguments, "amount");
				_vars.markSyncDirty();
			}
			{
				OuterauctionsModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "player").getData(OuterauctionsModVariables.PLAYER_VARIABLES);
				_vars.purse = (commandParameterEntity(arguments, "player").getData(OuterauctionsModVariables.PLAYER_VARIABLES)).purse + DoubleArgumentType.getDouble(arguments, "amount");
				_vars.markSyncDirty();
			}
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("Ok!"), false);
		}
	}

	/**
	 * Returns null when the argument can't be resolved, which makes execute return silently at its
	 * first check.
	 */
	private static Entity commandParameterEntity(CommandContext<CommandSourceStack> arguments, String parameter) {
		try {
			return EntityArgument.getEntity(arguments, parameter);
		} catch (CommandSyntaxException e) {
			e.printStackTrace();
		}
		return null;
	}
}
