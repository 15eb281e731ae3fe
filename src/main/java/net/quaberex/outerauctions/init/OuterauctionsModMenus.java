/*
 * Declares the three auction-house menu types in a deferred register, which OuterauctionsMod hands
 * to the mod event bus. Each type is built with IMenuTypeExtension.create. Its factory also
 * receives the extra data buffer, so a menu can be opened with data sent from the server.
 */
package net.quaberex.outerauctions.init;

import java.util.Map;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.quaberex.outerauctions.OuterauctionsMod;
import net.quaberex.outerauctions.world.inventory.AuctionHouseBuyingItemGUIMenu;
import net.quaberex.outerauctions.world.inventory.AuctionHouseMainGUIMenu;
import net.quaberex.outerauctions.world.inventory.AuctionHouseSellingItemGUIMenu;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class OuterauctionsModMenus {
	/**
	 * Entries are created only when this register is attached to the mod bus and the registry
	 * event fires.
	 */
	public static final DeferredRegister<MenuType<?>> REGISTRY = DeferredRegister.create(Registries.MENU, OuterauctionsMod.MODID);
	/**
	 * Calling get() on a holder before registration has run throws, so these can be used only
	 * after mod loading.
	 */
	public static final DeferredHolder<MenuType<?>, MenuType<AuctionHouseMainGUIMenu>> AUCTION_HOUSE_MAIN_GUI = REGISTRY.register("auction_house_main_gui", () -> IMenuTypeExtension.create(AuctionHouseMainGUIMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<AuctionHouseBuyingItemGUIMenu>> AUCTION_HOUSE_BUYING_ITEM_GUI = REGISTRY.register("auction_house_buying_item_gui", () -> IMenuTypeExtension.create(AuctionHouseBuyingItemGUIMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<AuctionHouseSellingItemGUIMenu>> AUCTION_HOUSE_SELLING_ITEM_GUI = REGISTRY.register("auction_house_selling_item_gui", () -> IMenuTypeExtension.create(AuctionHouseSellingItemGUIMenu::new));

	/**
	 * Lets callers reach a menu's slots by integer index.
	 */
	public interface MenuAccessor {
		Map<Integer, Slot> getSlots();
	}
}
