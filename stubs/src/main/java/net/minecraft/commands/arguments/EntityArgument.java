// Minecraft stand-in.
package net.minecraft.commands.arguments;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.world.entity.Entity;
public class EntityArgument implements com.mojang.brigadier.arguments.ArgumentType<String> {
	public static EntityArgument player() { return new EntityArgument(); }
	public static Entity getEntity(com.mojang.brigadier.context.CommandContext<net.minecraft.commands.CommandSourceStack> context, String name) throws CommandSyntaxException {
		// Only player names work here; Minecraft also resolves selectors like @p.
		Entity player = context.getSource().getServer().getPlayerByName((String) context.arguments().get(name));
		if (player == null)
			throw new CommandSyntaxException("No player was found");
		return player;
	}
	public String parse(String word) { return word; }
}
