// Minecraft stand-in: a compound in Java serialization.
package net.minecraft.nbt;
import java.io.*;
public class NbtIo {
	public static void write(CompoundTag tag, OutputStream stream) throws IOException {
		// Also closes the stream; Minecraft's write leaves it open.
		try (ObjectOutputStream out = new ObjectOutputStream(stream)) {
			out.writeObject(tag);
		}
	}
	public static CompoundTag read(InputStream stream) throws IOException {
		try (ObjectInputStream in = new ObjectInputStream(stream)) {
			return (CompoundTag) in.readObject();
		} catch (ClassNotFoundException e) {
			throw new IOException(e);
		}
	}
}
