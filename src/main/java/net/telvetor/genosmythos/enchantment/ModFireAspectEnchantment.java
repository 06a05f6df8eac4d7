/*
 * Defines an enchantment with uncommon rarity in the weapon category, tied only to the main-hand
 * slot, whose m_6586_ override returns the fixed value 3.
 */
package net.telvetor.genosmythos.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class ModFireAspectEnchantment extends Enchantment {

    public ModFireAspectEnchantment() {
        super(Rarity.UNCOMMON, EnchantmentCategory.WEAPON, new EquipmentSlot[]{EquipmentSlot.MAINHAND});
    }

    @Override
    public int m_6586_() {
        return 3; // Max level 3
    }
}
