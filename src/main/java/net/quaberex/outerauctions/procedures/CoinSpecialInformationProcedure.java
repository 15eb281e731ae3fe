/*
 * Builds the text "Amount: " followed by the stack's custom-data "amount" value, shown as 0.0 when
 * that tag is absent.
 */
package net.quaberex.outerauctions.procedures;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

public class CoinSpecialInformationProcedure {
	public static String execute(ItemStack itemstack) {
		return "Amount: " + (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDouble("amount");
	}
}
