// Minecraft stand-in: every registered value by its id.
package net.minecraft.core;
import java.util.*;
import net.minecraft.resources.ResourceLocation;
public interface Registry<T> {
	Map<ResourceLocation, Object> BY_ID = new HashMap<>();
	static ResourceLocation getKey(Object value) { return BY_ID.keySet().stream().filter(id -> BY_ID.get(id) == value).findFirst().orElseThrow(); }
}
