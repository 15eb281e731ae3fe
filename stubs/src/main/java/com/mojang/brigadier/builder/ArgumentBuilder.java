// Brigadier stand-in: a literal word or a parsed argument.
package com.mojang.brigadier.builder;
import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;
import java.util.*;
import java.util.function.Predicate;
public class ArgumentBuilder<S> {
	public final List<ArgumentBuilder<S>> children = new ArrayList<>();
	public Command<S> command;
	public Predicate<S> requirement = source -> true;
	private final String name;
	private final ArgumentType<?> type;
	public ArgumentBuilder(String name, ArgumentType<?> type) {
		this.name = name;
		this.type = type;
	}
	public ArgumentBuilder<S> then(ArgumentBuilder<S> child) {
		children.add(child);
		return this;
	}
	public ArgumentBuilder<S> executes(Command<S> command) {
		this.command = command;
		return this;
	}
	public ArgumentBuilder<S> requires(Predicate<S> requirement) {
		this.requirement = requirement;
		return this;
	}
	public boolean accepts(String word, Map<String, Object> arguments) throws com.mojang.brigadier.exceptions.CommandSyntaxException {
		if (type == null)
			return name.equals(word);
		// A parse failure throws at once, unlike Brigadier, which records it and tries sibling
		// branches.
		arguments.put(name, type.parse(word));
		return true;
	}
}
