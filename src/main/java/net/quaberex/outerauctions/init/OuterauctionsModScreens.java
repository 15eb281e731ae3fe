/*
 * Runs on the client only: when menu screens are registered, it binds each of the three auction
 * house menu types to the screen class that draws it.
 */
package net.quaberex.outerauctions.init;

import net.quaberex.outerauctions.client.gui.AuctionHouseBuyingItemGUIScreen;
import net.quaberex.outerauctions.client.gui.AuctionHouseMainGUIScreen;
import net.quaberex.outerauctions.client.gui.AuctionHouseSellingItemGUIScreen;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

@EventBusSubscriber(Dist.CLIENT)
public class OuterauctionsModScreens {
	@SubscribeEvent
	public static void clientLoad(RegisterMenuScreensEvent event) {
		event.register(OuterauctionsModMenus.AUCTION_HOUSE_MAIN_GUI.get(), AuctionHouseMainGUIScreen::new);
		event.register(OuterauctionsModMenus.AUCTION_HOUSE_BUYING_ITEM_GUI.get(), AuctionHouseBuyingItemGUIScreen::new);
		event.register(OuterauctionsModMenus.AUCTION_HOUSE_SELLING_ITEM_GUI.get(), AuctionHouseSellingItemGUIScreen::new);
	}

	/**
	 * Callback shape for pushing a new state into a menu element, named by an integer element type
	 * and a string name, with the state passed as an untyped Object.
	 */
	public interface ScreenAccessor {
		void updateMenuState(int elementType, String name, Object elementState);
	}
}
