/*
 * Runs a soul-fire ritual in the level keyed Level.f_46429_ on every server level tick. For each
 * player it collects dropped Items.f_42383_ stacks lying in f_50084_ blocks within the scan box,
 * and keeps those in biome Biomes.f_48199_. isValidRitualStructure then checks the 3x3 layer under
 * the fire. On success, giveBladeToNearestPlayer grants the blade, removes the sword and replaces
 * the fire, which ends any further triggering at that spot.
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
public class OrinRitualHandler {
    /**
     * The player's block is widened by this amount on every side through m_82400_ to form the
     * search box.
     */
    private static final int SCAN_RADIUS = 128;

    @SubscribeEvent
    public static void onLevelTick(TickEvent.LevelTickEvent event) {
        // The handler only acts after the tick's END phase, and it skips levels where m_5776_ is
        // true.
        if (event.phase != TickEvent.Phase.END || event.level.m_5776_()) return;
        // Player lists, broadcasts and block changes below all go through the ServerLevel.
        if (!(event.level instanceof ServerLevel serverLevel)) return;
        // Only the dimension keyed f_46429_ is handled here, unlike the other two handlers, which
        // check f_46428_.
        if (!serverLevel.m_46472_().equals(Level.f_46429_)) return;

        // Overlapping boxes from nearby players can list one sword several times in the same tick.
        for (Player player : serverLevel.m_6907_()) {
            BlockPos center = player.m_20183_();
            AABB scanBox = new AABB(center).m_82400_(SCAN_RADIUS);

            // An entity is kept only when m_6084_ holds, its stack is Items.f_42383_, and the
            // block at its own position is f_50084_.
            List<ItemEntity> swords = serverLevel.m_6443_(
                ItemEntity.class,
                scanBox,
                entity -> entity.m_6084_()
                    && entity.m_32055_().m_150930_(Items.f_42383_)
                    && serverLevel.m_8055_(entity.m_20183_()).m_60713_(Blocks.f_50084_)
            );

            for (ItemEntity swordEntity : swords) {
                BlockPos firePos = swordEntity.m_20183_();
                var biomeHolder = serverLevel.m_204166_(firePos);
                // The biome check uses the sword's block, not the player's.
                // A sword whose fire an earlier reward this tick put out no longer counts.
                if (!biomeHolder.m_203565_(Biomes.f_48199_) || !serverLevel.m_8055_(firePos).m_60713_(Blocks.f_50084_)) continue;

                // Reported on each tick that a sword rests in a matching soul fire, so a failing
                // structure floods the log and chat.
                System.out.println("[Ritual] Sword entity detected in SOUL_FIRE at " + firePos);
                serverLevel.m_7654_().m_213846_(Component.m_237113_("[Ritual] Sword entity detected in SOUL_FIRE at " + firePos));

                // Only a full pattern gives a reward, and the reward's cleanup stops the per-tick
                // repeats.
                if (isValidRitualStructure(serverLevel, firePos)) {
                    System.out.println("[Ritual] Valid ritual structure at " + firePos);
                    serverLevel.m_7654_().m_213846_(Component.m_237113_("[Ritual] Valid ritual structure at " + firePos));
                    giveBladeToNearestPlayer(serverLevel, firePos, swordEntity);
                } else {
                    System.out.println("[Ritual] Invalid ritual structure at " + firePos);
                    serverLevel.m_7654_().m_213846_(Component.m_237113_("[Ritual] Invalid ritual structure at " + firePos));
                }
            }
        }
    }

    /**
     * Checks the layer under the soul fire. The centre must be f_50135_ or f_50136_, the four side
     * neighbours f_50090_ and the four corners f_50451_. It returns at the first wrong block and
     * reports only that block.
     */
    private static boolean isValidRitualStructure(Level level, BlockPos firePos) {
        BlockPos basePos = firePos.m_7495_();

        // The base accepts either of two block types, and only one of them needs to match.
        boolean isSoulBase = level.m_8055_(basePos).m_60713_(Blocks.f_50135_)
            || level.m_8055_(basePos).m_60713_(Blocks.f_50136_);
        if (!isSoulBase) {
            System.out.println("[Ritual] Missing soul sand or soul soil at " + basePos);
            return false;
        }

        // The four side neighbours are stepped once from the base in each horizontal direction.
        BlockPos[] golds = {
            basePos.m_122012_(),
            basePos.m_122019_(),
            basePos.m_122029_(),
            basePos.m_122024_()
        };
        for (BlockPos pos : golds) {
            if (!level.m_8055_(pos).m_60713_(Blocks.f_50090_)) {
                System.out.println("[Ritual] Missing gold block at " + pos);
                return false;
            }
        }

        // Each corner comes from two chained side steps, such as m_122019_ then m_122024_.
        BlockPos[] virinium = {
            basePos.m_122012_().m_122029_(),
            basePos.m_122012_().m_122024_(),
            basePos.m_122019_().m_122029_(),
            basePos.m_122019_().m_122024_()
        };
        for (BlockPos pos : virinium) {
            if (!level.m_8055_(pos).m_60713_(Blocks.f_50451_)) {
                System.out.println("[Ritual] Missing virinium block at " + pos);
                return false;
            }
        }

        return true;
    }

    /**
     * Picks a recipient, gives or drops the blade, then deletes the sword and the fire.
     */
    private static void giveBladeToNearestPlayer(ServerLevel serverLevel, BlockPos center, ItemEntity swordEntity) {
        // Players qualify while their m_20275_ value to the fire block's centre is below 64 * 64 =
        // 4096. The smallest value among them is chosen, and the result is null when none qualify.
        Player nearest = serverLevel.m_6907_().stream()
            .filter(p -> p.m_20275_(center.m_123341_() + 0.5, center.m_123342_() + 0.5, center.m_123343_() + 0.5) < 64 * 64)
            .min((a, b) -> Double.compare(
                a.m_20275_(center.m_123341_() + 0.5, center.m_123342_() + 0.5, center.m_123343_() + 0.5),
                b.m_20275_(center.m_123341_() + 0.5, center.m_123342_() + 0.5, center.m_123343_() + 0.5)))
            .orElse(null);

        // Each completed ritual builds a new blade stack.
        ItemStack blade = new ItemStack(ModItems.BLADE_OF_ORIN.get());

        if (nearest != null) {
            // A false result from m_36054_ sends the blade to the ground instead.
            boolean added = nearest.m_150109_().m_36054_(blade);
            if (added) {
                nearest.m_5661_(Component.m_237113_("For completing his ritual, Orin deems you worthy to wield his blade."), true);
                System.out.println("[Ritual] Blade of Orin given to player: " + nearest.m_7755_().getString());
            } else {
                // Spawned centred on the block and one block above it, at y + 1.5.
                ItemEntity drop = new ItemEntity(serverLevel, center.m_123341_() + 0.5, center.m_123342_() + 1.5, center.m_123343_() + 0.5, blade);
                serverLevel.m_7967_(drop);
                nearest.m_5661_(Component.m_237113_("[Ritual] Inventory full! Blade dropped near ritual."), true);
                System.out.println("[Ritual] Inventory full for player " + nearest.m_7755_().getString() + ". Dropped Blade.");
            }
        } else {
            // When no player is within range, nobody receives a message, and the server broadcast
            // below still runs.
            ItemEntity drop = new ItemEntity(serverLevel, center.m_123341_() + 0.5, center.m_123342_() + 1.5, center.m_123343_() + 0.5, blade);
            serverLevel.m_7967_(drop);
            System.out.println("[Ritual] No player nearby. Blade dropped at ritual location.");
        }

        // Deleting the sword and setting the fire block to f_50016_'s default state with flag 3
        // makes the f_50084_ check fail for later entries and later ticks.
        swordEntity.m_146870_();
        serverLevel.m_7731_(center, Blocks.f_50016_.m_49966_(), 3);

        // The server-wide announcement follows the player-specific action-bar message.
        serverLevel.m_7654_().m_213846_(Component.m_237113_("[Ritual] Ritual complete at " + center));
    }
}
