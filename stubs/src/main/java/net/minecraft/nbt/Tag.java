// Minecraft stand-in.
package net.minecraft.nbt;
public interface Tag extends java.io.Serializable {
	int TAG_DOUBLE = 6, TAG_COMPOUND = 10;
	Tag copy();
}
