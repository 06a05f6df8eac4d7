/*
 * Sword item that takes no wear and, when used, spawns a DinsonRingEntity tied to the player at
 * the player's position, lifted by half of m_20192_. It then passes this item and 5 to
 * m_36335_().m_41524_.
 */
package net.telvetor.genosmythos.item;

import net.telvetor.genosmythos.entity.DinsonRingEntity;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.level.Level;

public class DinsonStaffItem extends SwordItem {

    public DinsonStaffItem(Tier tier, int attackDamage, float attackSpeed, Item.Properties properties) {
        super(tier, attackDamage, attackSpeed, properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);

        // The spawn and the m_41524_ call run only where f_46443_ is false, so just one ring is
        // made; the client goes straight to the return.
        if (!level.f_46443_) {
            // Spawn the ring entity
            double x = player.m_20185_();
            double y = player.m_20186_();
            double z = player.m_20189_();
            DinsonRingEntity ring = new DinsonRingEntity(level, player);
            // Halving m_20192_ sets the height: with y at 64 and m_20192_ at 1.62 the ring sits at
            // 64.81, while x and z are used as they are.
            ring.m_6034_(x, y + player.m_20192_() / 2.0, z);
            level.m_7967_(ring);

            player.m_36335_().m_41524_(this, 5);
        }

        return InteractionResultHolder.m_19092_(stack, level.m_5776_());
    }

    @Override
    public boolean isDamageable(ItemStack stack) {
        return false;
    }
}
