// Minecraft stand-in.
package net.minecraft.commands;
import net.minecraft.server.level.*;
public record CommandSourceStack(net.minecraft.server.MinecraftServer getServer, ServerLevel getLevel, net.minecraft.world.phys.Vec3 getPosition, int permission, net.minecraft.world.entity.Entity getEntity) {
	public net.minecraft.world.level.Level getUnsidedLevel() { return getLevel; }
	public boolean hasPermission(int level) { return permission >= level; }
	public void sendFailure(net.minecraft.network.chat.Component message) {
		// Sends plain text; Minecraft also colours failures red.
		if (getEntity instanceof ServerPlayer player)
			player.displayClientMessage(message, false);
		else
			getServer.out.println(message.getString());
	}
}
