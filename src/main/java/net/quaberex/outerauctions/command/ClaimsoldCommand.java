/*
 * Registers a no-argument /claimsold server command that passes the command source's level and
 * entity to ClaimSoldProcProcedure and reports 0 as its result.
 */
package net.quaberex.outerauctions.command;

import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.quaberex.outerauctions.procedures.ClaimSoldProcProcedure;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.util.FakePlayerFactory;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

@EventBusSubscriber
public class ClaimsoldCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		event.getDispatcher().register(Commands.literal("claimsold").executes(arguments -> {
			Level world = arguments.getSource().getUnsidedLevel();
			Entity entity = arguments.getSource().getEntity();
			// A source with no entity, such as the server console, gets a fake player on server
			// levels so the procedure still receives an entity; on any other level the entity
			// stays null.
			if (entity == null && world instanceof ServerLevel level)
				entity = FakePlayerFactory.getMinecraft(level);
			ClaimSoldProcProcedure.execute(world, entity);
			return 0;
		}));
	}
}
