// Stand-in for the host (Minecraft/Forge), not its code.
package net.minecraft.world.item;

public enum Rarity {
    UNCOMMON, RARE, EPIC
}
