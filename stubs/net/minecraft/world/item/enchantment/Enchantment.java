// Stand-in for the host (Minecraft/Forge), not its code.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.entity.EquipmentSlot;

public class Enchantment {
    public final Rarity rarity;
    public final EnchantmentCategory category;

    public Enchantment(Rarity rarity, EnchantmentCategory category, EquipmentSlot[] slots) {
        this.rarity = rarity;
        this.category = category;
    }

    public int m_6586_() { return 1; }

    public enum Rarity { COMMON, UNCOMMON, RARE, VERY_RARE }
}
