package net.telvetor.genosmythos.item;

import net.telvetor.genosmythos.entity.TimeStoneRingEntity;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class TimeStoneItem extends Item {

    public TimeStoneItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);

        // As with the Dinson staff, only the server spawns the ring and sets the cooldown.
        if (!level.f_46443_) {
            // The ring starts at the player and follows them from then on.
            TimeStoneRingEntity ring = new TimeStoneRingEntity(level, player);
            level.m_7967_(ring);

            player.m_36335_().m_41524_(this, 5);
        }

        return InteractionResultHolder.m_19092_(stack, level.m_5776_());
    }
}
