/*
 * Sword item whose hits apply VIRINIOTOXEMIA to the target. When a player swings it, other living
 * entities near the target are also pushed and lightly hurt. It allows SWORD_SWEEP on top of the
 * base sword's tool actions and shows a one-line tooltip.
 */
package net.telvetor.genosmythos.item;

import java.util.List;

import net.telvetor.genosmythos.init.ModEffects;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.common.ToolActions;

public class GenocideScytheItem extends SwordItem {

    public GenocideScytheItem(Tier tier, int attackDamageModifier, float attackSpeedModifier, Item.Properties properties) {
        super(tier, attackDamageModifier, attackSpeedModifier, properties);
    }

    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // The base handling runs first, and its result is returned at the end unchanged by the
        // extra effects.
        boolean result = super.m_7579_(stack, target, attacker);

        if (ModEffects.VIRINIOTOXEMIA.get() != null) {
            // 100 ticks with amplifier 1 is 5 seconds at the effect's second level, and the
            // attacker need not be a player for this part.
            target.m_7292_(new MobEffectInstance(ModEffects.VIRINIOTOXEMIA.get(), 100, 1));
        }

        // AoE knockback + damage for players
        if (attacker instanceof Player player) {
            // Candidates come from a box around the target, grown by this radius, but the distance
            // test below measures from the player, not the target.
            double radius = 1.0;
            float knockback = 0.4F;

            for (LivingEntity nearby : player.m_9236_().m_45976_(LivingEntity.class, target.m_20191_().m_82400_(radius))) {
                // Skips the swinger, the main target (already hit by the base call) and any entity
                // m_7307_ reports for the player.
                if (nearby != player && nearby != target && !player.m_7307_(nearby)) {
                    // An entity 2 blocks from the player gives 4.0 and is hit; one 3.5 away gives
                    // 12.25 and is skipped.
                    if (player.m_20280_(nearby) < 9.0) { // 3 block radius squared
                        // The push comes from the sine and negative cosine of the player's
                        // m_146908_ in degrees, so every nearby entity is pushed the same way with
                        // strength 0.4 and then takes 1.0 damage, wherever it stands.
                        nearby.m_147240_(knockback, Math.sin(Math.toRadians(player.m_146908_())), -Math.cos(Math.toRadians(player.m_146908_())));
                        nearby.m_6469_(player.m_269291_().m_269075_(player), 1.0F);
                    }
                }
            }

            // Fired once per player hit, after the loop, even when no nearby entity was affected.
            player.m_9236_().m_46796_(4000, player.m_20183_(), 0);
        }

        return result;
    }

    @Override
    public boolean canPerformAction(ItemStack stack, ToolAction toolAction) {
        // Keeps every action the base sword allows and adds SWORD_SWEEP.
        return super.canPerformAction(stack, toolAction) || toolAction == ToolActions.SWORD_SWEEP;
    }

    @Override
public void m_7373_(ItemStack stack, Level world, List<Component> tooltip, TooltipFlag flag) {
    tooltip.add(Component.m_237113_("Inflicts Viriniotoxemia on the target.").m_130940_(ChatFormatting.DARK_GRAY));
}

}
