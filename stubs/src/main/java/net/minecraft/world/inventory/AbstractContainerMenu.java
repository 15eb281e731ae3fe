// Minecraft stand-in: clicks, and copying to the client's menu.
package net.minecraft.world.inventory;
import java.util.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
public abstract class AbstractContainerMenu {
	public final List<Slot> slots = new ArrayList<>();
	public final MenuType<?> menuType;
	public AbstractContainerMenu clientMenu;
	private ItemStack carried = ItemStack.EMPTY;
	protected AbstractContainerMenu(MenuType<?> menuType, int containerId) { this.menuType = menuType; }
	protected Slot addSlot(Slot slot) {
		slots.add(slot);
		return slot;
	}
	public abstract boolean stillValid(Player player);
	public abstract ItemStack quickMoveStack(Player player, int index);
	public void removed(Player player) {
	}
	/**
	 * This only swaps whole stacks. Minecraft's version takes a button and a click type, and it
	 * merges stacks.
	 */
	public void clicked(int slotId, Player player) {
		Slot slot = slots.get(slotId);
		ItemStack held = carried;
		if (held.isEmpty() && slot.hasItem()) {
			carried = slot.getItem();
			slot.set(ItemStack.EMPTY);
			slot.onTake(player, carried);
		} else if (!held.isEmpty() && slot.mayPlace(held)) {
			carried = slot.getItem();
			slot.set(held);
		}
	}
	/**
	 * This copies into the client menu directly, not through packets.
	 */
	public void broadcastChanges() {
		for (int i = 0; i < slots.size(); i++)
			clientMenu.slots.get(i).set(slots.get(i).getItem().copy());
		clientMenu.carried = carried.copy();
	}
}
