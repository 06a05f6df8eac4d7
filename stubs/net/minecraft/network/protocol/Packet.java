// Stand-in for the host (Minecraft/Forge), not its code.
package net.minecraft.network.protocol;

public interface Packet<T> {
}
