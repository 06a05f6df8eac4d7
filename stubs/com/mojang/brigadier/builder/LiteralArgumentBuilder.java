// Stand-in for the host (Minecraft/Forge), not its code.
package com.mojang.brigadier.builder;

import java.util.LinkedHashMap;
import java.util.Map;
import com.mojang.brigadier.Command;

/** A literal node of the command tree: its name, children and command. */
public class LiteralArgumentBuilder<S> {
    private final String literal;
    private final Map<String, LiteralArgumentBuilder<S>> children = new LinkedHashMap<>();
    private Command<S> command;

    private LiteralArgumentBuilder(String literal) { this.literal = literal; }

    public static <S> LiteralArgumentBuilder<S> literal(String name) { return new LiteralArgumentBuilder<>(name); }

    public LiteralArgumentBuilder<S> then(LiteralArgumentBuilder<S> child) {
        LiteralArgumentBuilder<S> existing = children.get(child.literal);
        if (existing == null) {
            children.put(child.literal, child);
        } else {
            child.children.values().forEach(existing::then);
            if (child.command != null) existing.command = child.command;
        }
        return this;
    }

    public LiteralArgumentBuilder<S> executes(Command<S> command) {
        this.command = command;
        return this;
    }

    public String getLiteral() { return literal; }
    /**
     * Builders double as the tree's nodes here, so lookup is on them; in Brigadier the built
     * CommandNode's getChild does this.
     */
    public LiteralArgumentBuilder<S> child(String name) { return children.get(name); }
    public Command<S> getCommand() { return command; }
}
