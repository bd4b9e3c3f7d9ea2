// Stand-in for Brigadier's CommandDispatcher, not the library's code: registers command trees and runs command lines.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;

import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {
    private final CommandNode<S> root = new CommandNode<>("", null, null, s -> true, null);
    private CommandSyntaxException lastError;

    public CommandNode<S> register(LiteralArgumentBuilder<S> command) {
        CommandNode<S> node = command.build();
        root.addChild(node);
        return node;
    }

    public CommandNode<S> getRoot() {
        return root;
    }

    /** Parses the space-separated line (a leading '/' is allowed) against the tree and runs the command it reaches. */
    public int execute(String input, S source) throws CommandSyntaxException {
        Map<String, Object> arguments = new HashMap<>();
        lastError = null;
        // This strips a leading '/' before parsing, which Brigadier's own dispatcher does not do.
        StringReader reader = new StringReader(input.startsWith("/") ? input.substring(1) : input);
        CommandNode<S> end = parse(root, reader, source, arguments);
        if (end == null) {
            throw lastError != null ? lastError : new CommandSyntaxException("Unknown or incomplete command: " + input);
        }
        return end.getCommand().run(new CommandContext<>(source, arguments));
    }

    private CommandNode<S> parse(CommandNode<S> node, StringReader reader, S source, Map<String, Object> arguments) {
        if (!reader.canRead()) {
            return node.getCommand() != null ? node : null;
        }
        if (node != root) {
            if (reader.peek() != ' ') {
                return null;
            }
            reader.skip();
        }
        int start = reader.getCursor();
        // Children are tried in registration order and the first full match wins, whereas
        // Brigadier parses every relevant child and prefers a matching literal.
        for (CommandNode<S> child : node.getChildren()) {
            if (!child.canUse(source)) {
                continue;
            }
            reader.setCursor(start);
            try {
                Object value = child.parse(reader);
                if (child.isLiteral()) {
                    lastError = null;
                } else {
                    arguments.put(child.getName(), value);
                }
                CommandNode<S> end = parse(child, reader, source, arguments);
                if (end != null) {
                    return end;
                }
                arguments.remove(child.getName());
            } catch (CommandSyntaxException e) {
                if (!child.isLiteral()) {
                    lastError = e;
                }
            }
        }
        return null;
    }
}
