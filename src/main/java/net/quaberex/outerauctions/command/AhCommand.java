/*
 * Registers /ah with no permission check. It forwards the source's level, position and entity to
 * OpenAHProcedure, which opens the auction house.
 */
package net.quaberex.outerauctions.command;

import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.quaberex.outerauctions.procedures.OpenAHProcedure;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.util.FakePlayerFactory;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

@EventBusSubscriber
public class AhCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		event.getDispatcher().register(Commands.literal("ah").executes(arguments -> {
			Level world = arguments.getSource().getUnsidedLevel();
			double x = arguments.getSource().getPosition().x();
			double y = arguments.getSource().getPosition().y();
			double z = arguments.getSource().getPosition().z();
			Entity entity = arguments.getSource().getEntity();
			// A source without an entity, such as a command block or the console, gets a fake
			// player for its server level, so the procedure receives an entity whenever the level
			// is a ServerLevel.
			if (entity == null && world instanceof ServerLevel level)
				entity = FakePlayerFactory.getMinecraft(level);
			OpenAHProcedure.execute(world, x, y, z, entity);
			// The command reports 0 whatever the procedure did.
			return 0;
		}));
	}
}
