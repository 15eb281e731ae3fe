// Minecraft stand-in.
package net.minecraft.world.item;
public class Item {
	/**
	 * Properties are ignored here, unlike in Minecraft's Item.
	 */
	public Item(Properties properties) {
	}
	public String getDescriptionId() {
		var id = net.minecraft.core.Registry.getKey(this);
		return "item." + id.namespace() + "." + id.path();
	}
	public void appendHoverText(ItemStack stack, TooltipContext context, java.util.List<net.minecraft.network.chat.Component> tooltip, TooltipFlag flag) {
	}
	public static class Properties {
	}
	public interface TooltipContext {
		TooltipContext EMPTY = new TooltipContext() {};
	}
}
