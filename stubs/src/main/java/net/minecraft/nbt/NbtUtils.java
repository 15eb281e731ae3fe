// Minecraft stand-in.
package net.minecraft.nbt;
import net.minecraft.world.level.block.state.BlockState;
public class NbtUtils {
	/**
	 * The tag is ignored here. Minecraft reads the block and its properties from it.
	 */
	public static BlockState readBlockState(net.minecraft.core.HolderGetter<net.minecraft.world.level.block.Block> blocks, CompoundTag tag) { return new BlockState(); }
	public static CompoundTag writeBlockState(BlockState state) { return new CompoundTag(); }
}
