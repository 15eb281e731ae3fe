// Minecraft stand-in.
package net.minecraft.server.level;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.server.MinecraftServer;
public class ServerPlayer extends net.minecraft.world.entity.player.Player {
	public final MinecraftServer server;
	public final Minecraft client = new Minecraft(this);
	private int containerCounter;
	public ServerPlayer(MinecraftServer server, String name) {
		super(server.overworld(), name);
		this.server = server;
	}
	public void displayClientMessage(net.minecraft.network.chat.Component message, boolean overlay) { server.out.println("[" + getName().getString() + "] " + message.getString()); }
	@SuppressWarnings({"unchecked", "rawtypes"})
	public void openMenu(net.minecraft.world.MenuProvider menuProvider, net.minecraft.core.BlockPos pos) {
		closeContainer();
		// The counter never wraps here. Minecraft cycles container ids from 1 to 100.
		containerMenu = menuProvider.createMenu(++containerCounter, getInventory(), this);
		var factory = containerMenu.menuType.factory();
		// The client menu is built directly rather than over the network, from a buffer that holds
		// only the position.
		client.player.containerMenu = containerMenu.clientMenu = factory.create(containerCounter, client.player.getInventory(), (RegistryFriendlyByteBuf) new RegistryFriendlyByteBuf(io.netty.buffer.Unpooled.buffer()).writeBlockPos(pos));
		client.screen = ((MenuScreens.ScreenConstructor) MenuScreens.SCREENS.get(containerMenu.menuType)).create(containerMenu.clientMenu, client.player.getInventory(), menuProvider.getDisplayName());
		client.screen.init();
		containerMenu.broadcastChanges();
	}
	public void closeContainer() {
		if (containerMenu != null)
			containerMenu.removed(this);
		containerMenu = client.player.containerMenu = null;
		client.screen = null;
	}
}
