// Minecraft stand-in.
package net.minecraft.world.level;
import net.minecraft.world.level.chunk.ChunkSource;
public class Level implements LevelAccessor {
	private final boolean clientSide;
	public Level(boolean clientSide) { this.clientSide = clientSide; }
	public boolean isClientSide() { return clientSide; }
	public ChunkSource getChunkSource() { return new ChunkSource(); }
}
