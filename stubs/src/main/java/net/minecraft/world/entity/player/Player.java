// Minecraft stand-in.
package net.minecraft.world.entity.player;
public class Player extends net.minecraft.world.entity.Entity {
	public net.minecraft.world.inventory.AbstractContainerMenu containerMenu;
	private final Inventory inventory = new Inventory(this);
	public Player(net.minecraft.world.level.Level level, String name) { super(level, name); }
	public Inventory getInventory() { return inventory; }
	/**
	 * Discards the message, which Minecraft would show.
	 */
	public void displayClientMessage(net.minecraft.network.chat.Component message, boolean overlay) {
	}
}
