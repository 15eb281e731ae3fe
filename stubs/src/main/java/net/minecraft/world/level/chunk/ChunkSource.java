// Minecraft stand-in: the spawn chunks, where players stand, are loaded.
package net.minecraft.world.level.chunk;
public class ChunkSource {
	public boolean hasChunk(int x, int z) { return Math.abs(x) <= 10 && Math.abs(z) <= 10; }
}
