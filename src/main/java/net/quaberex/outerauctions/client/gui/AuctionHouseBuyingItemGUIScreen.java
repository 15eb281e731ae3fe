/*
 * Client screen for buying one auction entry. It draws the background, then the player's synced
 * wanted_item on top of it. It also draws owner and cost labels, built from translated prefixes
 * and texts computed from the menu's entity. Its only button sends id 0 with the menu's block
 * coordinates to the server, which runs BuyButtonProcProcedure for that id.
 */
package net.quaberex.outerauctions.client.gui;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.quaberex.outerauctions.network.AuctionHouseBuyingItemGUIButtonMessage;
import net.quaberex.outerauctions.network.OuterauctionsModVariables;
import net.quaberex.outerauctions.procedures.GetWantedItemCostTextProcedure;
import net.quaberex.outerauctions.procedures.GetWantedItemOwnerNameTextProcedure;
import net.quaberex.outerauctions.world.inventory.AuctionHouseBuyingItemGUIMenu;
import net.neoforged.neoforge.network.PacketDistributor;

public class AuctionHouseBuyingItemGUIScreen extends AbstractContainerScreen<AuctionHouseBuyingItemGUIMenu> {
	/**
	 * The blit passes imageWidth and imageHeight as the texture size, so the whole texture is
	 * mapped onto the panel.
	 */
	private static final ResourceLocation texture = ResourceLocation.fromNamespaceAndPath("outerauctions", "textures/screens/auction_house_buying_item_gui.png");

	public AuctionHouseBuyingItemGUIScreen(AuctionHouseBuyingItemGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
	}

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		// Drawn after super.render so the item appears on top of the background. wanted_item is
		// read from the client copy of the player's attachment, which PlayerVariablesSyncMessage
		// overwrites.
		guiGraphics.renderItem(menu.entity.getData(OuterauctionsModVariables.PLAYER_VARIABLES).wanted_item, this.leftPos + 80, this.topPos + 10);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		guiGraphics.blit(texture, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Label positions here are relative to the panel, unlike the widget bounds in init, which
		// add leftPos and topPos themselves.
		guiGraphics.drawString(this.font, Component.translatable("gui.outerauctions.auction_house_buying_item_gui.label_owner").getString() + GetWantedItemOwnerNameTextProcedure.execute(menu.entity), 8, 34, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.outerauctions.auction_house_buying_item_gui.label_cost").getString() + GetWantedItemCostTextProcedure.execute(menu.entity), 8, 48, -12829636, false);
	}

	@Override
	public void init() {
		super.init();
		this.addRenderableWidget(Button.builder(Component.translatable("gui.outerauctions.auction_house_buying_item_gui.button_buy"), e -> {
			// The packet carries only the button id and the menu coordinates. The server drops it
			// unless the chunk at x,z is loaded.
			PacketDistributor.sendToServer(new AuctionHouseBuyingItemGUIButtonMessage(0, menu.x, menu.y, menu.z));
		}).bounds(this.leftPos + 68, this.topPos + 64, 40, 20).build());
	}
}
