// Minecraft stand-in: draws nothing, records the texts and items drawn.
package net.minecraft.client.gui;
import java.util.*;
import net.minecraft.world.item.ItemStack;
public class GuiGraphics {
	public final List<String> texts = new ArrayList<>();
	public final List<ItemStack> items = new ArrayList<>();
	/**
	 * This stub returns nothing, while Minecraft's drawString returns an int.
	 */
	public void drawString(Font font, String text, int x, int y, int color, boolean dropShadow) { texts.add(text); }
	public void renderItem(ItemStack stack, int x, int y) { items.add(stack); }
	public void blit(net.minecraft.resources.ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
	}
}
