// Minecraft stand-in.
package net.minecraft.world.item;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.component.CustomData;
public final class ItemStack {
	public static final ItemStack EMPTY = new ItemStack(new Item(new Item.Properties()), 0);
	/**
	 * One component value is kept, and get and set ignore their type, unlike Minecraft's component
	 * map.
	 */
	private Object customData;
	private final Item item;
	private int count;
	public ItemStack(Item item) { this(item, 1); }
	public ItemStack(Item item, int count) {
		this.item = item;
		this.count = count;
	}
	public boolean isEmpty() { return count <= 0 || item == EMPTY.item; }
	public Item getItem() { return isEmpty() ? EMPTY.item : item; }
	public int getCount() { return isEmpty() ? 0 : count; }
	public void setCount(int count) { this.count = count; }
	public ItemStack copy() {
		if (isEmpty())
			return EMPTY;
		ItemStack copy = new ItemStack(item, count);
		copy.customData = customData;
		return copy;
	}
	@SuppressWarnings("unchecked")
	public <T> T getOrDefault(DataComponentType<? extends T> type, T defaultValue) { return customData == null ? defaultValue : (T) customData; }
	public <T> void set(DataComponentType<? super T> type, T value) { customData = value; }
	public List<Component> getTooltipLines(Item.TooltipContext context, net.minecraft.world.entity.player.Player player, TooltipFlag flag) {
		List<Component> lines = new ArrayList<>(List.of(Component.translatable(getItem().getDescriptionId())));
		getItem().appendHoverText(this, context, lines, flag);
		net.neoforged.neoforge.common.NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.entity.player.ItemTooltipEvent(this, player, lines));
		return lines;
	}
	/**
	 * The keys are id, count and custom_data. Minecraft stores components under a components key.
	 */
	public Tag saveOptional(HolderLookup.Provider registries) {
		CompoundTag tag = new CompoundTag();
		if (!isEmpty()) {
			tag.putString("id", Registry.getKey(item).toString());
			tag.putInt("count", count);
			tag.put("custom_data", getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).tag());
		}
		return tag;
	}
	public static ItemStack parseOptional(HolderLookup.Provider registries, CompoundTag tag) {
		if (!(Registry.BY_ID.get(net.minecraft.resources.ResourceLocation.parse(tag.getString("id"))) instanceof Item item))
			return EMPTY;
		ItemStack stack = new ItemStack(item, tag.getInt("count"));
		stack.set(DataComponents.CUSTOM_DATA, new CustomData(tag.getCompound("custom_data")));
		return stack;
	}
}
