// Minecraft stand-in: loads the mod, ticks, runs commands, saves.
package net.minecraft.server;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import net.minecraft.commands.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.*;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.util.INBTSerializable;
import net.neoforged.neoforge.event.tick.*;
public class MinecraftServer {
	public final PrintStream out;
	private final ServerLevel overworld;
	public final Commands commands = new Commands();
	public final Set<String> ops = new HashSet<>();
	private final Path folder;
	private final Map<String, ServerPlayer> known = new HashMap<>();
	private final List<ServerPlayer> players = new ArrayList<>();
	public MinecraftServer(Path folder, PrintStream out) throws Exception {
		this.folder = Files.createDirectories(folder);
		this.out = out;
		this.overworld = new ServerLevel(this, folder.resolve("data"));
		IEventBus bus = NeoForge.EVENT_BUS = BusBuilder.builder().build();
		// Mods are found by walking the compiled classes beside the mods.toml and then posting
		// setup events in a fixed order. In NeoForge the mod loader does this work.
		Path root = Path.of(getClass().getResource("/META-INF/neoforge.mods.toml").toURI()).getParent().getParent();
		List<Class<?>> mods = new ArrayList<>();
		List<Path> classes;
		try (var files = Files.walk(root)) {
			classes = files.filter(path -> path.toString().endsWith(".class")).toList();
		}
		for (Path file : classes) {
			Class<?> type = Class.forName(root.relativize(file).toString().replace(".class", "").replace(File.separatorChar, '.'), false, getClass().getClassLoader());
			if (type.isAnnotationPresent(EventBusSubscriber.class))
				bus.register(type);
			if (type.isAnnotationPresent(Mod.class))
				mods.add(type);
		}
		for (Class<?> mod : mods) {
			net.minecraft.network.chat.Component.loadLanguage(mod.getAnnotation(Mod.class).value());
			mod.getConstructor(IEventBus.class).newInstance(bus);
		}
		bus.post(new net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent());
		bus.post(new net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent());
		bus.post(new net.neoforged.neoforge.client.event.RegisterMenuScreensEvent());
		bus.post(new net.neoforged.neoforge.event.RegisterCommandsEvent(commands.dispatcher));
	}
	public ServerLevel overworld() { return overworld; }
	public List<ServerPlayer> getPlayers() { return players; }
	public ServerPlayer getPlayerByName(String name) { return players.stream().filter(player -> player.getName().getString().equals(name)).findFirst().orElse(null); }
	public CommandSourceStack createCommandSourceStack(ServerPlayer player) {
		return player == null ? new CommandSourceStack(this, overworld, new net.minecraft.world.phys.Vec3(0, 0, 0), 4, null)
				: new CommandSourceStack(this, overworld, player.position(), ops.contains(player.getName().getString()) ? 4 : 0, player);
	}
	@SuppressWarnings("unchecked")
	public void join(String name) throws IOException {
		ServerPlayer player = known.get(name);
		// Player files are named after the player's name here. Minecraft names them by UUID.
		Path file = folder.resolve(name + ".dat");
		if (player == null) {
			known.put(name, player = new ServerPlayer(this, name));
			CompoundTag saved = Files.exists(file) ? NbtIo.read(Files.newInputStream(file)) : new CompoundTag();
			for (String key : saved.getAllKeys()) {
				AttachmentType<?> type = (AttachmentType<?>) Registry.BY_ID.get(ResourceLocation.parse(key));
				((INBTSerializable<Tag>) player.getData(() -> (AttachmentType<Object>) type)).deserializeNBT(HolderLookup.EMPTY, saved.get(key));
			}
		}
		if (!players.contains(player))
			players.add(player);
		out.println(name + " joined the game");
		NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.entity.player.PlayerEvent.PlayerLoggedInEvent(player));
	}
	/**
	 * Only Post tick events are posted here. NeoForge posts Pre events as well.
	 */
	public void tick() {
		for (ServerPlayer player : List.copyOf(players))
			NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(player));
		NeoForge.EVENT_BUS.post(new ServerTickEvent.Post());
	}
	/**
	 * Only attachments and dirty level data are saved, unlike Minecraft's full player save.
	 */
	public void stop() throws IOException {
		overworld.getDataStorage().save();
		for (ServerPlayer player : known.values()) {
			CompoundTag saved = new CompoundTag();
			player.attachments.forEach((type, data) -> saved.put(Registry.getKey(type).toString(), ((INBTSerializable<?>) data).serializeNBT(HolderLookup.EMPTY)));
			NbtIo.write(saved, Files.newOutputStream(folder.resolve(player.getName().getString() + ".dat")));
		}
	}
}
