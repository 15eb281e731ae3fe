// Minecraft stand-in.
package net.minecraft.nbt;
import java.util.*;
public class CompoundTag implements Tag {
	private final Map<String, Object> values = new HashMap<>();
	public void putString(String key, String value) { values.put(key, value); }
	public void putDouble(String key, double value) { values.put(key, value); }
	public void putInt(String key, int value) { values.put(key, value); }
	public void putBoolean(String key, boolean value) { values.put(key, value); }
	public void put(String key, Tag value) { values.put(key, value); }
	public Tag get(String key) { return (Tag) values.get(key); }
	public String getString(String key) { return values.get(key) instanceof String value ? value : ""; }
	public double getDouble(String key) { return values.get(key) instanceof Number value ? value.doubleValue() : 0; }
	public int getInt(String key) { return values.get(key) instanceof Number value ? value.intValue() : 0; }
	public boolean getBoolean(String key) { return values.get(key) instanceof Boolean value && value; }
	public CompoundTag getCompound(String key) { return values.get(key) instanceof CompoundTag value ? value : new CompoundTag(); }
	/**
	 * The type argument is ignored here. Minecraft returns an empty list when the element type
	 * differs.
	 */
	public ListTag getList(String key, int type) { return values.get(key) instanceof ListTag value ? value : new ListTag(); }
	public Set<String> getAllKeys() { return values.keySet(); }
	public CompoundTag copy() {
		CompoundTag copy = new CompoundTag();
		values.forEach((key, value) -> copy.values.put(key, value instanceof Tag tag ? tag.copy() : value));
		return copy;
	}
}
