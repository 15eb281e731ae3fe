// Minecraft stand-in.
package net.minecraft.network;
import net.minecraft.core.HolderLookup;
public class RegistryFriendlyByteBuf extends FriendlyByteBuf {
	public RegistryFriendlyByteBuf(io.netty.buffer.ByteBuf source) { super(source); }
	/**
	 * This is always empty, unlike Minecraft.
	 */
	public HolderLookup.Provider registryAccess() { return HolderLookup.EMPTY; }
}
