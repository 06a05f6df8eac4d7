// Stand-in for the host (Minecraft/Forge), not its code.
package net.minecraft.network.protocol.game;

public interface ClientGamePacketListener {
}
