// Stand-in for the host (Minecraft/Forge), not its code.
package net.minecraft.world.level.material;

public enum PushReaction {
    NORMAL, DESTROY
}
