// NeoForge stand-in.
package net.neoforged.neoforge.common.util;
import net.minecraft.server.level.*;
public class FakePlayerFactory {
	public static ServerPlayer getMinecraft(ServerLevel level) {
		// Uncached; NeoForge caches per level.
		return new ServerPlayer(level.getServer(), "[Minecraft]") {
			public void displayClientMessage(net.minecraft.network.chat.Component message, boolean overlay) {
			}
		};
	}
}
