// Minecraft stand-in.
package net.minecraft.client.gui.components;
import java.util.function.Consumer;
public class EditBox {
	private String value = "";
	private Consumer<String> responder = text -> {};
	public EditBox(net.minecraft.client.gui.Font font, int x, int y, int width, int height, net.minecraft.network.chat.Component message) {
	}
	public void setResponder(Consumer<String> responder) { this.responder = responder; }
	public String getValue() { return value; }
	public void insertText(String text) {
		// Appends with no length cap; Minecraft caps at 32 by default.
		value += text;
		responder.accept(value);
	}
}
