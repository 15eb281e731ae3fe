// Minecraft stand-in: translations from the lang files.
package net.minecraft.network.chat;
import java.util.*;
public record Component(String text, boolean translatable) {
	private static final Map<String, String> LANGUAGE = new HashMap<>();
	public static Component literal(String text) { return new Component(text, false); }
	public static Component translatable(String key) { return new Component(key, true); }
	public String getString() { return translatable ? LANGUAGE.getOrDefault(text, text) : text; }
	public static void loadLanguage(String namespace) {
		var in = Component.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json");
		if (in != null)
			com.google.gson.JsonParser.parseReader(new java.io.InputStreamReader(in)).getAsJsonObject().entrySet().forEach(e -> LANGUAGE.put(e.getKey(), e.getValue().getAsString()));
	}
}
