// Brigadier stand-in.
package com.mojang.brigadier;
import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.*;
public class CommandDispatcher<S> {
	private final ArgumentBuilder<S> root = new ArgumentBuilder<>(null, null);
	public void register(ArgumentBuilder<S> command) { root.then(command); }
	public int execute(String input, S source) throws CommandSyntaxException {
		Map<String, Object> arguments = new HashMap<>();
		ArgumentBuilder<S> node = root;
		for (String word : input.trim().split(" +")) {
			ArgumentBuilder<S> parent = node;
			node = null;
			// Takes the first matching child with no backtracking, unlike Brigadier, which tries
			// every relevant branch.
			for (ArgumentBuilder<S> child : parent.children)
				if (child.requirement.test(source) && child.accepts(word, arguments)) {
					node = child;
					break;
				}
			if (node == null)
				break;
		}
		if (node == null || node.command == null)
			throw new CommandSyntaxException("Unknown or incomplete command, see below for error");
		return node.command.run(new com.mojang.brigadier.context.CommandContext<>(source, arguments));
	}
}
