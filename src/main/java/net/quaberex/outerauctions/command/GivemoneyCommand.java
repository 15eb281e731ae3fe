/*
 * Registers /givemoney <player> <amount> for permission level 2. The amount is an unbounded
 * Brigadier double, so negative and fractional values both parse. The context and the sender go on
 * to GiveMoneyCmdProcProcedure.
 */
package net.quaberex.outerauctions.command;

import com.mojang.brigadier.arguments.DoubleArgumentType;

import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.quaberex.outerauctions.procedures.GiveMoneyCmdProcProcedure;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.util.FakePlayerFactory;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

@EventBusSubscriber
public class GivemoneyCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		event.getDispatcher().register(Commands.literal("givemoney").requires(s -> s.hasPermission(2)).then(Commands.argument("player", EntityArgument.player()).then(Commands.argument("amount", DoubleArgumentType.doubleArg()).executes(arguments -> {
			Level world = arguments.getSource().getUnsidedLevel();
			Entity entity = arguments.getSource().getEntity();
			// Console and command-block senders have no entity, so the server level's fake player
			// is passed instead. This keeps the procedure's entity non-null on a server level.
			if (entity == null && world instanceof ServerLevel level)
				entity = FakePlayerFactory.getMinecraft(level);
			GiveMoneyCmdProcProcedure.execute(arguments, entity);
			return 0;
		}))));
	}
}
