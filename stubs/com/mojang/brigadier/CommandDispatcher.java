// Stand-in for the host (Minecraft/Forge), not its code.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.network.chat.Component;

/** Real for literal commands: walks the typed words down the tree and runs the command found. */
public class CommandDispatcher<S> {
    private final LiteralArgumentBuilder<S> root = LiteralArgumentBuilder.literal("");

    public LiteralArgumentBuilder<S> register(LiteralArgumentBuilder<S> command) {
        root.then(command);
        return root.child(command.getLiteral());
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        LiteralArgumentBuilder<S> node = root;
        for (String word : input.trim().split("\\s+")) {
            node = node.child(word);
            if (node == null) throw new CommandSyntaxException(Component.m_237113_("Unknown or incomplete command: " + input));
        }
        if (node.getCommand() == null) throw new CommandSyntaxException(Component.m_237113_("Unknown or incomplete command: " + input));
        return node.getCommand().run(new CommandContext<>(source));
    }
}
