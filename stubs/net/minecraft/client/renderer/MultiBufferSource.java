// Stand-in for the host (Minecraft/Forge), not its code.
package net.minecraft.client.renderer;

public interface MultiBufferSource {
}
