// Minecraft stand-in.
package net.minecraft.world.entity;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.attachment.AttachmentType;
public class Entity {
	public final Map<AttachmentType<?>, Object> attachments = new HashMap<>();
	private final Level level;
	private final String name;
	public Entity(Level level, String name) {
		this.level = level;
		this.name = name;
	}
	public Level level() { return level; }
	public String getStringUUID() { return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes()).toString(); }
	public Component getName() { return Component.literal(name); }
	public Component getDisplayName() { return getName(); }
	/**
	 * This is a fixed spot, not a tracked position as in Minecraft.
	 */
	public Vec3 position() { return new Vec3(0.5, 64, 0.5); }
	/**
	 * This is always SOUTH. Minecraft derives the direction from yaw.
	 */
	public Direction getDirection() { return Direction.SOUTH; }
	public HolderLookup.Provider registryAccess() { return HolderLookup.EMPTY; }
	@SuppressWarnings("unchecked")
	public <T> T getData(java.util.function.Supplier<AttachmentType<T>> type) { return (T) attachments.computeIfAbsent(type.get(), AttachmentType::create); }
}
