/*
 * Sword item that takes no wear and gives each target it hits HEARTBURN. The effect is added
 * before the base hit handling runs, and m_5812_ returns true for every stack.
 */
package net.telvetor.genosmythos.item;

import net.telvetor.genosmythos.init.ModEffects;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;

public class IgnitedBladeOfOrinItem extends SwordItem {

    public IgnitedBladeOfOrinItem(Tier tier, int attackDamageModifier, float attackSpeedModifier, Item.Properties properties) {
        super(tier, attackDamageModifier, attackSpeedModifier, properties);
    }

    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // The effect is added only where the target's level has f_46443_ false, while the base
        // result is returned on both sides.
        if (!target.m_9236_().f_46443_) {
            target.m_7292_(new MobEffectInstance(ModEffects.HEARTBURN.get(), 100, 0)); // 5 sec, level 0
        }
        return super.m_7579_(stack, target, attacker);
    }

    @Override
    public boolean m_5812_(ItemStack stack) {
        return true;
    }

    @Override
    public boolean isDamageable(ItemStack stack) {
        return false;
    }
}
