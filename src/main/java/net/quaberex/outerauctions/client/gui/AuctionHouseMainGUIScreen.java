/*
 * Client screen for the auction house's main page. It draws the background and two labels, the
 * player's purse and a GUI message, both computed from the menu's entity on every frame. Three
 * buttons send ids 0, 1 and 2 with the menu's coordinates to the server.
 * AuctionHouseMainGUIButtonMessage maps these ids to GoUpAhProcProcedure, GoDownAhProcProcedure
 * and OpenAHSellProcedure.
 */
package net.quaberex.outerauctions.client.gui;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.quaberex.outerauctions.network.AuctionHouseMainGUIButtonMessage;
import net.quaberex.outerauctions.procedures.GetGUIMessageProcedure;
import net.quaberex.outerauctions.procedures.GetPlayerPurseTextProcedure;
import net.quaberex.outerauctions.world.inventory.AuctionHouseMainGUIMenu;
import net.neoforged.neoforge.network.PacketDistributor;

public class AuctionHouseMainGUIScreen extends AbstractContainerScreen<AuctionHouseMainGUIMenu> {
	private static final ResourceLocation texture = ResourceLocation.fromNamespaceAndPath("outerauctions", "textures/screens/auction_house_main_gui.png");

	public AuctionHouseMainGUIScreen(AuctionHouseMainGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		guiGraphics.blit(texture, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Both labels are recomputed each frame, so they change as soon as a player-variable sync
		// reaches the client.
		guiGraphics.drawString(this.font, GetPlayerPurseTextProcedure.execute(menu.entity), 8, 100, -12829636, false);
		// Shares row 100 with the purse text, starting 52 pixels to its right.
		guiGraphics.drawString(this.font, GetGUIMessageProcedure.execute(menu.entity), 60, 100, -12829636, false);
	}

	@Override
	public void init() {
		super.init();
		// The ids here must match the branches in
		// AuctionHouseMainGUIButtonMessage.handleButtonAction; changing one side alone sends
		// clicks to the wrong procedure.
		this.addRenderableWidget(Button.builder(Component.translatable("gui.outerauctions.auction_house_main_gui.button_up"), e -> {
			PacketDistributor.sendToServer(new AuctionHouseMainGUIButtonMessage(0, menu.x, menu.y, menu.z));
		}).bounds(this.leftPos + 152, this.topPos + 8, 20, 20).build());
		this.addRenderableWidget(Button.builder(Component.translatable("gui.outerauctions.auction_house_main_gui.button_down"), e -> {
			PacketDistributor.sendToServer(new AuctionHouseMainGUIButtonMessage(1, menu.x, menu.y, menu.z));
		}).bounds(this.leftPos + 152, this.topPos + 72, 20, 20).build());
		// The sell button sits on the label row at y 96, below the down button at y 72.
		this.addRenderableWidget(Button.builder(Component.translatable("gui.outerauctions.auction_house_main_gui.button_sell"), e -> {
			PacketDistributor.sendToServer(new AuctionHouseMainGUIButtonMessage(2, menu.x, menu.y, menu.z));
		}).bounds(this.leftPos + 130, this.topPos + 96, 40, 20).build());
	}
}
