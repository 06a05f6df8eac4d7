// Stand-in for the host (Minecraft/Forge), not its code.
package net.minecraft.commands;

import java.util.function.Supplier;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

/** Who runs a command; what the command sends back goes to that player. */
public class CommandSourceStack {
    private final ServerPlayer player;

    public CommandSourceStack(ServerPlayer player) { this.player = player; }

    public ServerPlayer m_81375_() throws CommandSyntaxException {
        if (player == null) throw new CommandSyntaxException(Component.m_237113_("A player is required to run this command here"));
        return player;
    }

    public void m_288197_(Supplier<Component> message, boolean broadcast) { player.m_213846_(message.get()); }

    public void m_81352_(Component message) { player.m_213846_(message); }
}
