/*
 * Registers /clearmoney <player> for sources with permission level 2. The target is not resolved
 * here: the whole command context goes to ClearMoneyCmdProcProcedure, together with the sender.
 */
package net.quaberex.outerauctions.command;

import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.quaberex.outerauctions.procedures.ClearMoneyCmdProcProcedure;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.util.FakePlayerFactory;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

@EventBusSubscriber
public class ClearmoneyCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		event.getDispatcher().register(Commands.literal("clearmoney").requires(s -> s.hasPermission(2)).then(Commands.argument("player", EntityArgument.player()).executes(arguments -> {
			Level world = arguments.getSource().getUnsidedLevel();
			Entity entity = arguments.getSource().getEntity();
			// A sender without an entity, such as the console or a command block, is replaced by
			// the server level's fake player, so the procedure gets a non-null entity on a server
			// level.
			if (entity == null && world instanceof ServerLevel level)
				entity = FakePlayerFactory.getMinecraft(level);
			ClearMoneyCmdProcProcedure.execute(arguments, entity);
			return 0;
		})));
	}
}
