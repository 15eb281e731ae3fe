/*
 * A plain item whose tooltip gains one line of text, computed by CoinSpecialInformationProcedure
 * from the hovered stack.
 */
package net.quaberex.outerauctions.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.quaberex.outerauctions.procedures.CoinSpecialInformationProcedure;

public class CoinItem extends Item {
	public CoinItem() {
		super(new Item.Properties());
	}

	@Override
	public void appendHoverText(ItemStack itemstack, Item.TooltipContext context, List<Component> list, TooltipFlag flag) {
		// Vanilla lines come first; the coin line is appended after them each time the tooltip is
		// built.
		super.appendHoverText(itemstack, context, list, flag);
		list.add(Component.literal(CoinSpecialInformationProcedure.execute(itemstack)));
	}
}
