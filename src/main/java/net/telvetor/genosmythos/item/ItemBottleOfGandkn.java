/*
 * Drinkable bottle item with a click action on blocks as well. On the server, a click on a
 * Blocks.f_50077_ block calls its onCaughtFire and then m_7471_ on it. Otherwise Blocks.f_50083_
 * is placed at the neighbour position when m_60795_ holds there. Both cases play a sound and call
 * m_41774_(1). When neither applies, using the item starts a 32-tick DRINK action. At its end the
 * server gives HEARTBURN, counts a stat and hands over an Items.f_42590_ stack. It also grants
 * hot_and_bothered when that is not yet done.
 */
package net.telvetor.genosmythos.item;

import net.telvetor.genosmythos.init.ModEffects;
import net.minecraft.advancements.Advancement;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

public class ItemBottleOfGandkn extends Item {

    public ItemBottleOfGandkn(Properties properties) {
        super(properties);
    }

    @Override
public InteractionResult m_6225_(UseOnContext context) {
    Level level = context.m_43725_();
    BlockPos clickedPos = context.m_8083_();
    BlockPos pos = clickedPos.m_121945_(context.m_43719_());
    Player player = context.m_43723_();
    ItemStack stack = context.m_43722_();

    if (!level.f_46443_) {
        // Checked before the neighbour test, so a f_50077_ block takes priority even when the
        // space beside it would also qualify.
        if (level.m_8055_(clickedPos).m_60734_() == Blocks.f_50077_) {
            // The block's own onCaughtFire reaction runs first, and only then does m_7471_ clear
            // clickedPos.
            level.m_8055_(clickedPos).onCaughtFire(level, clickedPos, context.m_43719_(), player);
            level.m_7471_(clickedPos, false);
            // The pitch is m_188501_() times 0.4 plus 0.8, so a draw of 0.5 gives a pitch of 1.0.
            level.m_5594_(null, clickedPos, SoundEvents.f_11942_, SoundSource.BLOCKS, 1.0F,
                    level.m_213780_().m_188501_() * 0.4F + 0.8F);
            stack.m_41774_(1);
            return InteractionResult.SUCCESS;
        }
        // Reached only when the clicked block is not f_50077_; if m_60795_ fails at pos, the
        // server falls through to PASS and the stack is kept.
        if (level.m_8055_(pos).m_60795_()) {
            level.m_46597_(pos, Blocks.f_50083_.m_49966_());
            level.m_5594_(null, pos, SoundEvents.f_11942_, SoundSource.BLOCKS, 1.0F,
                    level.m_213780_().m_188501_() * 0.4F + 0.8F);
            stack.m_41774_(1);
            return InteractionResult.SUCCESS;
        }
    } else if (level.m_8055_(clickedPos).m_60734_() == Blocks.f_50077_ || level.m_8055_(pos).m_60795_()) {
        // The client changes nothing, but reports the server's success so the click does not go
        // on to start drinking.
        return InteractionResult.SUCCESS;
    }
    // PASS hands the click back to the host, which can then go on to m_7203_ and start drinking.
    return InteractionResult.PASS;
}

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);

        // Starting use on this hand leads to the 32 ticks given by m_8105_ and then to m_5922_;
        // the stack itself is left as it is.
        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(itemstack);
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.DRINK;
    }

    @Override
    public int m_8105_(ItemStack stack) {
        // 32 ticks is 1.6 seconds at 20 ticks per second.
        return 32;
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        if (!level.f_46443_) {
            System.out.println("Gandkn Bottle used!");

            // Give Heartburn effect for 12 seconds (240 ticks)
            entity.m_7292_(new MobEffectInstance(ModEffects.HEARTBURN.get(), 240, 0));

            // All the steps below need a Player, so any other LivingEntity gets only the effect
            // and keeps its stack as it is.
            if (entity instanceof Player player) {
                player.m_36246_(Stats.f_12982_.m_12902_(this));

                // When f_35937_ is set the stack is not reduced, yet the Items.f_42590_ stack
                // below is still handed over.
                if (!player.m_150110_().f_35937_) {
                    stack.m_41774_(1);
                }

                // If m_36054_ returns false, the same kind of stack goes to m_36176_ instead, so
                // the player still receives it.
                if (!player.m_150109_().m_36054_(new ItemStack(Items.f_42590_))) {
                    player.m_36176_(new ItemStack(Items.f_42590_), false);
                }

                // Grant advancement
                if (player instanceof ServerPlayer serverPlayer) {
                    ResourceLocation advId = new ResourceLocation("genosmythos", "hot_and_bothered");
                    // The advancement is looked up by id on every drink, and a null lookup skips
                    // the grant without error.
                    Advancement advancement = serverPlayer.f_8924_.m_129889_().m_136041_(advId);
                    // When m_8193_ already reports true the grant is skipped, so later drinks
                    // change nothing; otherwise m_135988_ is called with the same string.
                    if (advancement != null && !serverPlayer.m_8960_().m_135996_(advancement).m_8193_()) {
                        serverPlayer.m_8960_().m_135988_(advancement, "hot_and_bothered");
                    }
                }
            }
        }
        // Returns the used stack itself, so the host leaves the hand as it is: once the last one is
        // used, the empty bottle may already lie in that slot.
        return stack;
    }

    public boolean m_5812_(ItemStack stack) {
        return true;
    }
}
