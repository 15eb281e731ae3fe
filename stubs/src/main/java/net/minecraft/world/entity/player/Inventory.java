// Minecraft stand-in.
package net.minecraft.world.entity.player;
public class Inventory extends net.minecraft.world.SimpleContainer {
	public final Player player;
	public Inventory(Player player) {
		// Minecraft adds armor and offhand slots.
		super(36);
		this.player = player;
	}
}
