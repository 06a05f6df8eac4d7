/*
 * Runs a fire ritual in the level keyed Level.f_46428_ on every server level tick. Around each
 * player it finds dropped stacks of Items.f_42383_ lying in a f_50083_ block, then keeps those
 * whose block is in biome Biomes.f_48225_. For each one, isValidRitualStructure checks a 3x3 block
 * pattern one layer below the fire. On a match, giveStaffToNearestPlayer hands out the staff,
 * deletes the sword and replaces the fire, and that replacement is what stops the same ritual from
 * firing again on later ticks.
 */
package net.telvetor.genosmythos.ritual;

import java.util.List;
import net.telvetor.genosmythos.item.ModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "genosmythos", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class DinsonRitualHandler {
    /**
     * The box starts as the player's own block and is widened by this amount with m_82400_, so
     * each player scans a large cube rather than a sphere.
     */
    private static final int SCAN_RADIUS = 128;

    @SubscribeEvent
    public static void onLevelTick(TickEvent.LevelTickEvent event) {
        // The handler only acts on the END phase, and it skips the level whenever m_5776_ is true.
        if (event.phase != TickEvent.Phase.END || event.level.m_5776_()) return;
        // A ServerLevel is needed for the player list, the server broadcast and block replacement
        // below.
        if (!(event.level instanceof ServerLevel serverLevel)) return;

        // Every other dimension is ignored. RinuriRitualHandler watches this same dimension with
        // the same fire and item, so only the biome and the block pattern decide which of the two
        // rewards a sword.
        if (!serverLevel.m_46472_().equals(Level.f_46428_)) return;

        // Players near each other have overlapping boxes, so the same sword can appear in more
        // than one player's pass.
        for (Player player : serverLevel.m_6907_()) {
            BlockPos center = player.m_20183_();
            AABB scanBox = new AABB(center).m_82400_(SCAN_RADIUS);

            // A sword is kept only if m_6084_ is true, its stack matches Items.f_42383_, and the
            // block at the entity's own position is f_50083_.
            List<ItemEntity> swords = serverLevel.m_6443_(
                ItemEntity.class,
                scanBox,
                entity -> entity.m_6084_()
                    && entity.m_32055_().m_150930_(Items.f_42383_)
                    && serverLevel.m_8055_(entity.m_20183_()).m_60713_(Blocks.f_50083_)
            );

            for (ItemEntity swordEntity : swords) {
                BlockPos firePos = swordEntity.m_20183_();
                var biomeHolder = serverLevel.m_204166_(firePos);

                // The biome is taken at each sword's own block, not at the player's position.
                // A sword whose fire an earlier reward this tick put out no longer counts.
                if (!biomeHolder.m_203565_(Biomes.f_48225_) || !serverLevel.m_8055_(firePos).m_60713_(Blocks.f_50083_)) continue;

                // This logging runs on every tick that a sword sits in a matching fire. With an
                // invalid structure the sword and fire stay put, so the messages repeat each tick.
                System.out.println("[Ritual] Sword entity detected in FIRE at " + firePos);
                serverLevel.m_7654_().m_213846_(Component.m_237113_("[Ritual] Sword entity detected in FIRE at " + firePos));

                // Only a valid pattern leads to the reward, and the reward's cleanup is what ends
                // the repetition.
                if (isValidRitualStructure(serverLevel, firePos)) {
                    System.out.println("[Ritual] Valid ritual structure at " + firePos);
                    serverLevel.m_7654_().m_213846_(Component.m_237113_("[Ritual] Valid ritual structure at " + firePos));
                    giveStaffToNearestPlayer(serverLevel, firePos, swordEntity);
                } else {
                    System.out.println("[Ritual] Invalid ritual structure at " + firePos);
                    serverLevel.m_7654_().m_213846_(Component.m_237113_("[Ritual] Invalid ritual structure at " + firePos));
                }
            }
        }
    }

    /**
     * Checks a 3x3 layer centred under the fire. The centre must be f_50379_, the four side
     * neighbours f_50060_ and the four diagonal corners f_50377_. The checks stop at the first
     * mismatch, so only that one block is reported.
     */
    private static boolean isValidRitualStructure(Level level, BlockPos firePos) {
        // The fire block itself is not examined here, because the caller has already confirmed it.
        BlockPos basePos = firePos.m_7495_();

        boolean isPrismarineBase = level.m_8055_(basePos).m_60713_(Blocks.f_50379_);
        if (!isPrismarineBase) {
            System.out.println("[Ritual] Missing prismarine block at " + basePos);
            return false;
        }

        BlockPos north = basePos.m_122012_();
        BlockPos south = basePos.m_122019_();
        BlockPos east = basePos.m_122029_();
        BlockPos west = basePos.m_122024_();

        // All four side checks test the same block type, f_50060_. Only their log text differs.
        if (!level.m_8055_(north).m_60713_(Blocks.f_50060_)) {
            System.out.println("[Ritual] Missing tube coral block at " + north);
            return false;
        }
        if (!level.m_8055_(south).m_60713_(Blocks.f_50060_)) {
            System.out.println("[Ritual] Missing bubble coral block at " + south);
            return false;
        }
        if (!level.m_8055_(east).m_60713_(Blocks.f_50060_)) {
            System.out.println("[Ritual] Missing brain coral block at " + east);
            return false;
        }
        if (!level.m_8055_(west).m_60713_(Blocks.f_50060_)) {
            System.out.println("[Ritual] Missing horn coral block at " + west);
            return false;
        }

        // Each corner is reached by chaining two side steps. For example, m_122012_ then m_122029_
        // gives the corner between the north and east neighbours.
        BlockPos[] fireCorals = {
            basePos.m_122012_().m_122029_(),
            basePos.m_122012_().m_122024_(),
            basePos.m_122019_().m_122029_(),
            basePos.m_122019_().m_122024_()
        };
        for (BlockPos pos : fireCorals) {
            if (!level.m_8055_(pos).m_60713_(Blocks.f_50377_)) {
                System.out.println("[Ritual] Missing fire coral block at " + pos);
                return false;
            }
        }

        return true;
    }

    /**
     * Picks a recipient, gives or drops the staff, then removes the sword and the fire block.
     */
    private static void giveStaffToNearestPlayer(ServerLevel serverLevel, BlockPos center, ItemEntity swordEntity) {
        // Players are kept only while their m_20275_ value to the centre of the fire block (+0.5
        // on each axis) is below 64 * 64 = 4096. Among those kept, the one with the smallest value
        // wins, and if none remain the result is null.
        Player nearest = serverLevel.m_6907_().stream()
            .filter(p -> p.m_20275_(center.m_123341_() + 0.5, center.m_123342_() + 0.5, center.m_123343_() + 0.5) < 64 * 64)
            .min((a, b) -> Double.compare(
                a.m_20275_(center.m_123341_() + 0.5, center.m_123342_() + 0.5, center.m_123343_() + 0.5),
                b.m_20275_(center.m_123341_() + 0.5, center.m_123342_() + 0.5, center.m_123343_() + 0.5)))
            .orElse(null);

        // A fresh stack is made for each completed ritual, so repeated rituals give separate
        // items.
        ItemStack staff = new ItemStack(ModItems.DINSON_STAFF.get());

        if (nearest != null) {
            // If m_36054_ returns false, the stack was not accepted and is dropped instead of
            // lost.
            boolean added = nearest.m_150109_().m_36054_(staff);
            if (added) {
                nearest.m_5661_(Component.m_237113_("For completing his ritual, Dinson deems you worthy to wield his staff."), true);
                System.out.println("[Ritual] Staff of Dinson given to player: " + nearest.m_7755_().getString());
            } else {
                // The drop spawns at the block centre horizontally and one block above the fire,
                // at y + 1.5.
                ItemEntity drop = new ItemEntity(serverLevel, center.m_123341_() + 0.5, center.m_123342_() + 1.5, center.m_123343_() + 0.5, staff);
                serverLevel.m_7967_(drop);
                nearest.m_5661_(Component.m_237113_("[Ritual] Inventory full! Staff dropped near ritual."), true);
                System.out.println("[Ritual] Inventory full for player " + nearest.m_7755_().getString() + ". Dropped Staff.");
            }
        } else {
            // With no player under the 4096 threshold, the staff is dropped without any message to
            // a player.
            ItemEntity drop = new ItemEntity(serverLevel, center.m_123341_() + 0.5, center.m_123342_() + 1.5, center.m_123343_() + 0.5, staff);
            serverLevel.m_7967_(drop);
            System.out.println("[Ritual] No player nearby. Staff dropped at ritual location.");
        }

        // Deleting the sword and setting the fire block to f_50016_'s default state with flag 3
        // makes the fire check fail for any later list entry or tick, so the ritual cannot pay out
        // twice.
        swordEntity.m_146870_();
        serverLevel.m_7731_(center, Blocks.f_50016_.m_49966_(), 3);

        // Completion is announced through the server's m_213846_, separately from the action-bar
        // message sent to the recipient.
        serverLevel.m_7654_().m_213846_(Component.m_237113_("[Ritual] Ritual complete at " + center));
    }
}
