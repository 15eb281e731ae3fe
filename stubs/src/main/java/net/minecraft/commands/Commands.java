// Minecraft stand-in.
package net.minecraft.commands;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.ArgumentBuilder;
import net.minecraft.network.chat.Component;
public class Commands {
	public final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
	public static ArgumentBuilder<CommandSourceStack> literal(String name) { return new ArgumentBuilder<>(name, null); }
	public static ArgumentBuilder<CommandSourceStack> argument(String name, com.mojang.brigadier.arguments.ArgumentType<?> type) { return new ArgumentBuilder<>(name, type); }
	public void performPrefixedCommand(CommandSourceStack source, String command) {
		try {
			// Always drops the first character, where Minecraft strips it only when it is a slash.
			dispatcher.execute(command.substring(1), source);
		} catch (com.mojang.brigadier.exceptions.CommandSyntaxException e) {
			source.sendFailure(Component.literal(e.getMessage()));
		} catch (RuntimeException e) {
			source.sendFailure(Component.literal("An unexpected error occurred trying to execute that command"));
		}
	}
}
