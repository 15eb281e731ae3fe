/*
 * Adds owner and cost lines to the tooltip of any item stack whose custom data carries a non-empty
 * "owner_name", which is how the sell button marks auction listings. The client event handler
 * forwards to the private execute, and the public overload does the same with no event.
 */
package net.quaberex.outerauctions.procedures;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

@EventBusSubscriber(Dist.CLIENT)
public class RenderTooltipAHGuiProcedure {
	@OnlyIn(Dist.CLIENT)
	@SubscribeEvent
	public static void onItemTooltip(ItemTooltipEvent event) {
		execute(event, event.getItemStack(), event.getToolTip());
	}

	public static void execute(ItemStack itemstack, List<Component> tooltip) {
		execute(null, itemstack, tooltip);
	}

	private static void execute(@Nullable Event event, ItemStack itemstack, List<Component> tooltip) {
		if (tooltip == null)
			return;
		// The owner name is inserted at index 1, just under the item name, and the price at index
		// 2 beneath it. A price of 5 prints as "5.0" after the translated cost label, with
		// formatting codes styling the label and resetting before the value.
		if (!itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("owner_name").isEmpty()) {
			tooltip.add(1,
					Component.literal("§l§6"
							+ Component.translatable("gui.outerauctions.auction_house_buying_item_gui.label_owner").getString() + "§f§r"
							+ itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("owner_name")));
			tooltip.add(2, Component.literal("§l§6" + Component.translatable("gui.outerauctions.auction_house_buying_item_gui.label_cost").getString() + "§f§r"
					+ itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("price")));
		}
	}
}
