/*
 * Sword-type knife that stays on the crafting grid as a worn copy after each craft instead of
 * being consumed.
 */
package net.telvetor.genosmythos.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;

public class ObsidianKnifeItem extends SwordItem {
    public ObsidianKnifeItem(Tier tier, int attackDamageModifier, float attackSpeedModifier, Item.Properties properties) {
        super(tier, attackDamageModifier, attackSpeedModifier, properties);
    }

    @Override
    public boolean hasCraftingRemainingItem(ItemStack stack) {
        return true;
    }

    // Returns a copy damaged by 3, or nothing once it would break
    @Override
    public ItemStack getCraftingRemainingItem(ItemStack stack) {
        // Copying leaves the input stack untouched. Example: with a limit of 16, damage after
        // successive crafts is 3, 6, 9, 12 and 15; the next craft would reach 18, which is at
        // least 16, so the empty stack is returned and the knife is used up.
        ItemStack copy = stack.m_41777_();
        copy.m_41721_(copy.m_41773_() + 3);
        if (copy.m_41773_() >= copy.m_41776_()) {
            return ItemStack.f_41583_;
        }
        return copy;

    }
}
