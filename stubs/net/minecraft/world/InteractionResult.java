// Stand-in for the host (Minecraft/Forge), not its code.
package net.minecraft.world;

public enum InteractionResult {
    SUCCESS, CONSUME, PASS
}
