/*
 * Sword item built from the given tier, damage and speed, whose only change is that isDamageable
 * reports false, so it takes no wear from use.
 */
package net.telvetor.genosmythos.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;

public class BladeOfOrinItem extends SwordItem {

    public BladeOfOrinItem(Tier tier, int attackDamageModifier, float attackSpeedModifier, Item.Properties properties) {
        super(tier, attackDamageModifier, attackSpeedModifier, properties);
    }

    @Override
    public boolean isDamageable(ItemStack stack) {
        return false;
    }
}
