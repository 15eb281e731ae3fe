// Minecraft stand-in.
package net.minecraft.world.inventory;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;
public class Slot {
	private final SimpleContainer container;
	private final int slot;
	public Slot(SimpleContainer container, int slot, int x, int y) {
		this.container = container;
		this.slot = slot;
	}
	public ItemStack getItem() { return container.getItem(slot); }
	public boolean hasItem() { return !getItem().isEmpty(); }
	public void set(ItemStack stack) {
		container.setItem(slot, stack);
		setChanged();
	}
	/**
	 * This is empty here. Minecraft calls the container's setChanged.
	 */
	public void setChanged() {
	}
	public boolean mayPlace(ItemStack stack) { return true; }
	public void onTake(net.minecraft.world.entity.player.Player player, ItemStack stack) {
	}
}
