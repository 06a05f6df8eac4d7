// Stand-in for the host (Minecraft/Forge), not its code.
package net.minecraft.world.item.enchantment;

public enum EnchantmentCategory {
    WEAPON
}
