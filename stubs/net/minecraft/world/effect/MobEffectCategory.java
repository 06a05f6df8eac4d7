// Stand-in for the host (Minecraft/Forge), not its code.
package net.minecraft.world.effect;

public enum MobEffectCategory {
    BENEFICIAL, HARMFUL
}
