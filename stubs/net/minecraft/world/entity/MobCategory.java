// Stand-in for the host (Minecraft/Forge), not its code.
package net.minecraft.world.entity;

public enum MobCategory {
    MONSTER, CREATURE, AMBIENT, MISC
}
