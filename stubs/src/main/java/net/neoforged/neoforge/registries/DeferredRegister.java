// NeoForge stand-in.
package net.neoforged.neoforge.registries;
import java.util.*;
import java.util.function.Supplier;
import net.minecraft.core.Registry;
import net.minecraft.resources.*;
import net.minecraft.world.item.Item;
public class DeferredRegister<T> {
	private final Map<ResourceLocation, DeferredHolder<T, ?>> entries = new HashMap<>();
	private final String namespace;
	private DeferredRegister(String namespace) { this.namespace = namespace; }
	/**
	 * Registry key ignored.
	 */
	public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> registryKey, String namespace) { return new DeferredRegister<>(namespace); }
	public static Items createItems(String namespace) { return new Items(namespace); }
	public <I extends T> DeferredHolder<T, I> register(String name, Supplier<? extends I> sup) { return add(name, new DeferredHolder<>(sup)); }
	<H extends DeferredHolder<T, ?>> H add(String name, H holder) {
		// A repeated name replaces the old holder; NeoForge throws.
		entries.put(ResourceLocation.fromNamespaceAndPath(namespace, name), holder);
		return holder;
	}
	/**
	 * Fills Registry.BY_ID now; NeoForge registers later via the bus.
	 */
	public void register(net.neoforged.bus.api.IEventBus bus) { entries.forEach((id, holder) -> Registry.BY_ID.put(id, holder.get())); }
	public static class Items extends DeferredRegister<Item> {
		private Items(String namespace) { super(namespace); }
		public <I extends Item> DeferredItem<I> register(String name, Supplier<? extends I> sup) { return add(name, new DeferredItem<>(sup)); }
	}
}
