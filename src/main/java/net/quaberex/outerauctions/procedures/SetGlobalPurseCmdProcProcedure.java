/*
 * Sets the world-wide default_purse from the command's "amount" argument, marks the world
 * variables dirty for syncing and answers "Ok!" to a server-side player sender.
 */
package net.quaberex.outerauctions.procedures;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.context.CommandContext;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.quaberex.outerauctions.network.OuterauctionsModVariables;

public class SetGlobalPurseCmdProcProcedure {
	public static void execute(LevelAccessor world, CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		// Only this world-level value is written; no player's own purse is changed by this
		// command.
		OuterauctionsModVariables.MapVariables.get(world).default_purse = DoubleArgumentType.getDouble(arguments, "amount");
		OuterauctionsModVariables.MapVariables.get(world).markSyncDirty();
		if (entity instanceof Player _player && !_player.level().isClientSide())
			_player.displayClientMessage(Component.literal("Ok!"), false);
	}
}
