// NeoForge stand-in.
package net.neoforged.neoforge.items;
public class ItemHandlerHelper {
	public static void giveItemToPlayer(net.minecraft.world.entity.player.Player player, net.minecraft.world.item.ItemStack stack) {
		// No merging or dropping, unlike NeoForge.
		for (int slot = 0; slot < 36 && !stack.isEmpty(); slot++)
			if (player.getInventory().getItem(slot).isEmpty()) {
				player.getInventory().setItem(slot, stack);
				return;
			}
	}
}
