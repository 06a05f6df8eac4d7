/*
 * Sword that gives status effects, a horizontal knockback and, on a fully charged hit, area
 * bonemeal to whatever it strikes, and that also bonemeals the block under the crosshair when
 * swung. onLeftClickEntity stores the attack charge in persistent data first, and the hit method
 * reads it back afterwards. World changes happen only on the server side, which is also what makes
 * the ServerLevel casts hold.
 */
package net.telvetor.genosmythos.item;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class RinurigauntletItem extends SwordItem {
    public RinurigauntletItem(Tier tier, int attackDamage, float attackSpeed, Item.Properties properties) {
        super(tier, attackDamage, attackSpeed, properties);
    }


    @Override
    public boolean isDamageable(ItemStack stack) {
        // It never takes durability damage.
        return false;
    }

    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // Only a server-side player attacker triggers anything here; other attackers and the
        // client go straight to the super call.
        if (!attacker.m_9236_().m_5776_() && attacker instanceof Player player) {
            if (target.m_6084_()) {
                // Players are matched by type before category, so they always get the first
                // effect. Monsters get that same effect at amplifier 0 for 100 ticks, creatures
                // and ambient mobs get the other effect at amplifier 2, and any other category
                // gets no effect but still gets the knockback.
                if (target.m_6095_().m_20674_() == MobCategory.MONSTER || target instanceof Player) {
                    target.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 100, 0));
                } else if (target.m_6095_().m_20674_() == MobCategory.CREATURE || target.m_6095_().m_20674_() == MobCategory.AMBIENT) {
                    target.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 100, 2));
                }


                double knockbackStrength = 1.0D;

                // Push the target away from the attacker horizontally
                double dx = attacker.m_20185_() - target.m_20185_();
                double dz = attacker.m_20189_() - target.m_20189_();
                // dx and dz point from the target to the attacker. Dividing by their length gives
                // a unit vector, and negating it pushes the target away at a horizontal speed of
                // knockbackStrength whatever the distance. Example: attacker at x=0, z=0 and
                // target at x=3, z=4 give dx=-3 and dz=-4, a length of 5, and a push of (0.6, 0.1,
                // 0.8).
                double magnitude = Math.sqrt(dx * dx + dz * dz);
                // When both stand at the same x and z the length is 0 and there is no direction,
                // so the push is skipped rather than dividing by zero.
                if (magnitude != 0.0D) {
                    dx = dx / magnitude;
                    dz = dz / magnitude;
                    target.m_5997_(-dx * knockbackStrength, 0.1, -dz * knockbackStrength);
                    target.f_19812_ = true;
                }

                // A fully charged hit bonemeals the blocks around the target. The charge is the one
                // read in onLeftClickEntity, as the host has reset it by now.
                float charge = player.getPersistentData().m_128457_("RinuriCharge");
                if (charge >= 1.0F) {
                    ServerLevel serverLevel = (ServerLevel) attacker.m_9236_();
                    BlockPos center = target.m_20183_();
                    // Covers the 3×3×3 cube of 27 positions centred on the target's block. Each
                    // bonemealable block there that passes both checks is grown once, as in the
                    // swing path.
                    BlockPos.m_121990_(center.m_7918_(-1, -1, -1), center.m_7918_(1, 1, 1)).forEach(pos -> {
                        BlockState state = serverLevel.m_8055_(pos);
                        Block block = state.m_60734_();
                        if (block instanceof BonemealableBlock bonemealableBlock) {
                            if (bonemealableBlock.m_7370_(serverLevel, pos, state, false) && bonemealableBlock.m_214167_(serverLevel, serverLevel.f_46441_, pos, state)) {
                                bonemealableBlock.m_214148_(serverLevel, serverLevel.f_46441_, pos, state);
                                serverLevel.m_46796_(1505, pos, 0);
                            }
                        }
                    });
                }
            }
        }

        return super.m_7579_(stack, target, attacker);
    }
    @Override
    public boolean onLeftClickEntity(ItemStack stack, Player player, Entity entity) {
        // Saves the charge at the moment of the click so the hit method can test it; returning
        // false lets the normal attack continue.
        player.getPersistentData().m_128350_("RinuriCharge", player.m_36403_(0.5F));
        return false;
    }

    @Override
    public boolean onEntitySwing(ItemStack stack, LivingEntity entity) {
        if (entity instanceof Player player) {
            if (player.m_9236_().m_5776_()) {
                return false;
            }
            ServerLevel serverLevel = (ServerLevel) player.m_9236_();
            Vec3 eyePos = player.m_20299_(1.0F);
            Vec3 lookVec = player.m_20154_();
            // Reach is 4.5 blocks from the eyes along the look direction; the ray stops at block
            // outlines and ignores fluids.
            Vec3 reachVec = eyePos.m_82549_(lookVec.m_82490_(4.5));

            ClipContext context = new ClipContext(eyePos, reachVec, ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, player);
            BlockHitResult hitResult = serverLevel.m_45547_(context);

            if (hitResult.m_6662_() == HitResult.Type.BLOCK) {
                BlockPos pos = hitResult.m_82425_();
                BlockState state = serverLevel.m_8055_(pos);
                Block block = state.m_60734_();

                if (block instanceof BonemealableBlock bonemealableBlock) {
                    if (bonemealableBlock.m_7370_(serverLevel, pos, state, serverLevel.f_46443_) && bonemealableBlock.m_214167_(serverLevel, serverLevel.f_46441_, pos, state)) {
                        bonemealableBlock.m_214148_(serverLevel, serverLevel.f_46441_, pos, state);
                        serverLevel.m_46796_(1505, pos, 0);
                        return false;
                    }

                }
            }
        }
        // Every path returns false, so the swing goes ahead whether or not a block grew.
        return false;
    }

    @Override
    public boolean m_5812_(ItemStack stack) {
        return true;
    }


}
