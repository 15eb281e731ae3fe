// Minecraft stand-in.
package net.minecraft.client.gui.screens;
import java.util.*;
import net.minecraft.client.gui.*;
import net.minecraft.network.chat.Component;
public class Screen {
	public final List<Object> renderables = new ArrayList<>();
	public final Component title;
	protected final Font font = new Font();
	protected Screen(Component title) { this.title = title; }
	public void init() {
	}
	/**
	 * Draws nothing, unlike Minecraft, which renders each added widget.
	 */
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
	}
	protected <T> T addRenderableWidget(T widget) {
		renderables.add(widget);
		return widget;
	}
}
