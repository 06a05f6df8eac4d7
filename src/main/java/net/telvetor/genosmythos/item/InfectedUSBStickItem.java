/*
 * Item that, used while aimed at a Blocks.f_49996_ block, sets that block to the m_49966_ state of
 * VIRINIUM_ORE, calls m_41774_(1) on the stack and plays SoundEvents.f_12644_ there. Any other
 * target gives a pass result with the stack untouched.
 */
package net.telvetor.genosmythos.item;

import net.telvetor.genosmythos.block.ModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

public class InfectedUSBStickItem extends Item {
    public InfectedUSBStickItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // ClipContext.Fluid.NONE makes the trace ignore fluids, so a fluid block is never the hit.
        BlockHitResult hit = m_41435_(level, player, ClipContext.Fluid.NONE);

        // A miss or any other hit type falls through to the pass result at the end.
        if (hit.m_6662_() == HitResult.Type.BLOCK) {
            BlockPos pos = hit.m_82425_();
            BlockState state = level.m_8055_(pos);
            if (state.m_60713_(Blocks.f_49996_)) {
                // The block change, the m_41774_ call and the sound run only on the server, but
                // the client also returns success, so both sides treat the use as handled.
                if (!level.f_46443_) {
                    level.m_7731_(pos, ModBlocks.VIRINIUM_ORE.get().m_49966_(), 3);
                    stack.m_41774_(1);

                    level.m_5594_(null, pos, SoundEvents.f_12644_, SoundSource.BLOCKS, 1.0F, 1.0F);
                }
                return InteractionResultHolder.m_19090_(stack);
            }
        }

        return InteractionResultHolder.m_19098_(stack);
    }
}
