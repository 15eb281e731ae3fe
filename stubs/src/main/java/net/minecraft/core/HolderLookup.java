// Minecraft stand-in.
package net.minecraft.core;
public interface HolderLookup {
	Provider EMPTY = new Provider() {};
	interface Provider {
		/**
		 * This never throws, unlike Minecraft.
		 */
		default <T> HolderGetter<T> lookupOrThrow(net.minecraft.resources.ResourceKey<? extends Registry<? extends T>> key) { return new HolderGetter<>() {}; }
	}
}
