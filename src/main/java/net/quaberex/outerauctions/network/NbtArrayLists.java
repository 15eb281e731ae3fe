/*
 * Converts a mixed list of values to an NBT list and back, tagging each entry with a type name so
 * it can be rebuilt. saveGlobal writes one compound per element, holding "Type" and "Value".
 * loadGlobal switches on that "Type" to read "Value" back as the matching Java type. The World and
 * Map entry points both delegate to the same private pair, so the two produce identical data.
 */
package net.quaberex.outerauctions.network;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.util.ArrayList;

import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.DoubleTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.nbt.Tag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public final class NbtArrayLists {
	public static ArrayList<Object> loadGlobalWorld(final ListTag listNbt, final HolderLookup.Provider provider) {
		return loadGlobal(listNbt, provider);
	}

	public static ArrayList<Object> loadGlobalMap(final ListTag listNbt, final HolderLookup.Provider provider) {
		return loadGlobal(listNbt, provider);
	}

	/**
	 * Keeps list order; every entry must be a compound tag, because each is cast without a check
	 * and a non-compound entry throws ClassCastException.
	 */
	private static ArrayList<Object> loadGlobal(final ListTag listNbt, final HolderLookup.Provider provider) {
		final ArrayList<Object> globalArrayList = new ArrayList<>();
		for (Tag item : listNbt) {
			CompoundTag compoundItem = (CompoundTag) item;
			final String type = compoundItem.getString("Type");
			final Object obj = switch (type) {
				case "BlockState" -> NbtUtils.readBlockState(provider.lookupOrThrow(Registries.BLOCK), compoundItem.getCompound("Value"));
				case "Direction" -> Direction.from3DDataValue(compoundItem.getInt("Value"));
				case "ItemStack" -> ItemStack.parseOptional(provider, compoundItem.getCompound("Value"));
				case "Boolean" -> compoundItem.getBoolean("Value");
				case "Double" -> compoundItem.getDouble("Value");
				case "String" -> compoundItem.getString("Value");
				case "Vec3" -> {
					// Reads the three doubles in x, y, z order, matching the order in which
					// saveGlobal appends them.
					final ListTag list = compoundItem.getList("Value", ListTag.TAG_DOUBLE);
					yield new Vec3(list.getDouble(0), list.getDouble(1), list.getDouble(2));
				}
				case "File" -> new File(compoundItem.getString("Value"));
				case "JsonObject" -> JsonParser.parseString(compoundItem.getString("Value")).getAsJsonObject();
				case "JsonArray" -> JsonParser.parseString(compoundItem.getString("Value")).getAsJsonArray();
				// Unrecognised type names come back as their stored text, so a value saved through
				// the default branch of saveGlobal returns as a String.
				default -> compoundItem.getString("Value");
			};
			globalArrayList.add(obj);
		}
		return globalArrayList;
	}

	public static ListTag saveGlobalWorld(final ArrayList<Object> arrayList, final HolderLookup.Provider provider) {
		return saveGlobal(arrayList, provider);
	}

	public static ListTag saveGlobalMap(final ArrayList<Object> arrayList, final HolderLookup.Provider provider) {
		return saveGlobal(arrayList, provider);
	}

	private static ListTag saveGlobal(final ArrayList<Object> arrayList, final HolderLookup.Provider provider) {
		ListTag listTag = new ListTag();
		for (int i = 0; i < arrayList.size(); i++) {
			CompoundTag compoundTag = new CompoundTag();
			// The simple class name is the tag that loadGlobal switches on; for example, Double
			// 2.5 is stored as Type "Double" with a double Value and loads back as a Double.
			compoundTag.putString("Type", arrayList.get(i).getClass().getSimpleName());
			switch (arrayList.get(i)) {
				case BlockState blockState -> compoundTag.put("Value", NbtUtils.writeBlockState(blockState));
				case Direction direction -> compoundTag.putInt("Value", direction.get3DDataValue());
				case ItemStack itemStack -> compoundTag.put("Value", itemStack.saveOptional(provider));
				case Boolean bool -> compoundTag.putBoolean("Value", bool);
				case Double doub -> compoundTag.putDouble("Value", doub);
				case String str -> compoundTag.putString("Value", str);
				case Vec3 vec -> {
					final ListTag list = new ListTag();
					list.add(DoubleTag.valueOf(vec.x));
					list.add(DoubleTag.valueOf(vec.y));
					list.add(DoubleTag.valueOf(vec.z));
					compoundTag.put("Value", list);
				}
				case File file -> compoundTag.putString("Value", file.getPath());
				case JsonObject jsObj -> compoundTag.putString("Value", jsObj.toString());
				case JsonArray jsArr -> compoundTag.putString("Value", jsArr.toString());
				// Types without a case are stored as their String.valueOf text; for example,
				// Integer 5 becomes Type "Integer" with Value "5" and loads back as the String
				// "5".
				default -> compoundTag.putString("Value", String.valueOf(arrayList.get(i)));
			}
			listTag.add(compoundTag);
		}
		return listTag;
	}
}
