/*
 * Creates the deferred item register under the "outerauctions" namespace and adds one "coin" item,
 * built by CoinItem's constructor.
 */
package net.quaberex.outerauctions.init;

import net.minecraft.world.item.Item;
import net.quaberex.outerauctions.item.CoinItem;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class OuterauctionsModItems {
	public static final DeferredRegister.Items REGISTRY = DeferredRegister.createItems("outerauctions");
	public static final DeferredItem<Item> COIN = REGISTRY.register("coin", CoinItem::new);
}
