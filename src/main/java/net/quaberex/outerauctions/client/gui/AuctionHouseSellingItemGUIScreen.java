/*
 * Client screen for listing an item for sale. The price box sends its text to the server as button
 * 1 on every edit, and the server parses that text into seling_price. The sell button sends button
 * 0. The label shows the price text computed from the menu's entity, so it follows the server's
 * parsed value once it has been synced back.
 */
package net.quaberex.outerauctions.client.gui;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.quaberex.outerauctions.network.AuctionHouseSellingItemGUIButtonMessage;
import net.quaberex.outerauctions.procedures.GetSellingItemPriceProcedure;
import net.quaberex.outerauctions.world.inventory.AuctionHouseSellingItemGUIMenu;
import net.neoforged.neoforge.network.PacketDistributor;

public class AuctionHouseSellingItemGUIScreen extends AbstractContainerScreen<AuctionHouseSellingItemGUIMenu> {
	private static final ResourceLocation texture = ResourceLocation.fromNamespaceAndPath("outerauctions", "textures/screens/auction_house_selling_item_gui.png");
	/**
	 * Rebuilt on each init. The server keeps the last value that was sent.
	 */
	EditBox price;

	public AuctionHouseSellingItemGUIScreen(AuctionHouseSellingItemGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		guiGraphics.blit(texture, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		guiGraphics.drawString(this.font, GetSellingItemPriceProcedure.execute(menu.entity), 8, 66, -12829636, false);
	}

	@Override
	public void init() {
		super.init();
		price = new EditBox(this.font, this.leftPos + 8, this.topPos + 44, 100, 18, Component.translatable("gui.outerauctions.auction_house_selling_item_gui.price"));
		// Every keystroke sends a packet. Typing 12.5 sends "1", "12", "12." and "12.5", and the
		// server parses each one in turn.
		price.setResponder(content -> PacketDistributor.sendToServer(new AuctionHouseSellingItemGUIButtonMessage(1, menu.x, menu.y, menu.z, content)));
		this.addRenderableWidget(price);
		this.addRenderableWidget(Button.builder(Component.translatable("gui.outerauctions.auction_house_selling_item_gui.button_sell"), e -> {
			// Sends the current text as well, but the server's button 0 branch does not pass that
			// text on to SellItemButtonProcProcedure.
			PacketDistributor.sendToServer(new AuctionHouseSellingItemGUIButtonMessage(0, menu.x, menu.y, menu.z, price.getValue()));
		}).bounds(this.leftPos + 120, this.topPos + 44, 40, 20).build());
	}
}
