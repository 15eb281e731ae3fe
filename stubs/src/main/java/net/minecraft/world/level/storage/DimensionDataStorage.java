// Minecraft stand-in.
package net.minecraft.world.level.storage;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.*;
import net.minecraft.world.level.saveddata.SavedData;
public record DimensionDataStorage(Path folder, Map<String, SavedData> cache) {
	@SuppressWarnings("unchecked")
	public <T extends SavedData> T computeIfAbsent(SavedData.Factory<T> factory, String name) {
		return (T) cache.computeIfAbsent(name, key -> {
			try {
				Path file = folder.resolve(key + ".dat");
				return Files.exists(file) ? factory.deserializer().apply(NbtIo.read(Files.newInputStream(file)), HolderLookup.EMPTY) : factory.constructor().get();
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		});
	}
	/**
	 * The dirty flag stays set. Minecraft clears it after writing.
	 */
	public void save() throws IOException {
		for (var entry : cache.entrySet())
			if (entry.getValue().dirty)
				NbtIo.write(entry.getValue().save(new CompoundTag(), HolderLookup.EMPTY), Files.newOutputStream(Files.createDirectories(folder).resolve(entry.getKey() + ".dat")));
	}
}
