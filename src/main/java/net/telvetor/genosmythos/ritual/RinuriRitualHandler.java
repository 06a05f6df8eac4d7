/*
 * Runs a fire ritual in the level keyed Level.f_46428_ on every server level tick, paying out
 * gauntlets. Within each player's scan box it gathers dropped Items.f_42383_ stacks lying in
 * f_50083_ blocks, and keeps those whose block is in biome Biomes.f_48222_. isValidRitualStructure
 * then checks the 3x3 layer under the fire. On success, giveGauntletsToNearestPlayer gives or
 * drops the item and clears the sword and fire so that the spot stops triggering.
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
public class RinuriRitualHandler {
    /**
     * The player's block is widened on each side by this value via m_82400_ to form the query box.
     */
    private static final int SCAN_RADIUS = 128;

    @SubscribeEvent
    public static void onLevelTick(TickEvent.LevelTickEvent event) {
        // The handler only acts on the END phase, and it skips levels where m_5776_ is true.
        if (event.phase != TickEvent.Phase.END || event.level.m_5776_()) return;
        // Everything below needs the ServerLevel for its player list, broadcasts and block writes.
        if (!(event.level instanceof ServerLevel serverLevel)) return;

        // DinsonRitualHandler listens to this same dimension, fire and item. The biome and the
        // block pattern keep the two apart.
        if (!serverLevel.m_46472_().equals(Level.f_46428_)) return;

        // Nearby players' boxes overlap, so one sword may be visited in several passes.
        for (Player player : serverLevel.m_6907_()) {
            BlockPos center = player.m_20183_();
            AABB scanBox = new AABB(center).m_82400_(SCAN_RADIUS);

            // An entity is kept only when m_6084_ holds, it carries Items.f_42383_, and it stands
            // inside a f_50083_ block.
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

                // The biome is read at the sword's block, not near the player.
                // A sword whose fire an earlier reward this tick put out no longer counts.
                if (!biomeHolder.m_203565_(Biomes.f_48222_) || !serverLevel.m_8055_(firePos).m_60713_(Blocks.f_50083_)) continue;

                // Logged on every tick while a sword stays in a matching fire, including ticks
                // where the structure fails.
                System.out.println("[Ritual] Sword entity detected in FIRE at " + firePos);
                serverLevel.m_7654_().m_213846_(Component.m_237113_("[Ritual] Sword entity detected in FIRE at " + firePos));

                // Only a valid pattern triggers the reward and its cleanup.
                if (isValidRitualStructure(serverLevel, firePos)) {
                    System.out.println("[Ritual] Valid ritual structure at " + firePos);
                    serverLevel.m_7654_().m_213846_(Component.m_237113_("[Ritual] Valid ritual structure at " + firePos));
                    giveGauntletsToNearestPlayer(serverLevel, firePos, swordEntity);
                } else {
                    System.out.println("[Ritual] Invalid ritual structure at " + firePos);
                    serverLevel.m_7654_().m_213846_(Component.m_237113_("[Ritual] Invalid ritual structure at " + firePos));
                }
            }
        }
    }

    /**
     * Checks the 3x3 layer below the fire. The centre must be f_152544_ or f_50440_, the four side
     * neighbours f_50268_ and the four corners f_50079_. It returns false at the first mismatch
     * and logs only that block.
     */
    private static boolean isValidRitualStructure(Level level, BlockPos firePos) {
        BlockPos basePos = firePos.m_7495_();

        // Either base block type is enough.
        boolean isNaturalBase = level.m_8055_(basePos).m_60713_(Blocks.f_152544_)
            || level.m_8055_(basePos).m_60713_(Blocks.f_50440_);
        if (!isNaturalBase) {
            System.out.println("[Ritual] Missing grass or moss block at " + basePos);
            return false;
        }

        // One step from the base in each horizontal direction gives the four side positions.
        BlockPos[] emeralds = {
            basePos.m_122012_(),
            basePos.m_122019_(),
            basePos.m_122029_(),
            basePos.m_122024_()
        };
        for (BlockPos pos : emeralds) {
            if (!level.m_8055_(pos).m_60713_(Blocks.f_50268_)) {
                System.out.println("[Ritual] Missing emerald block at " + pos);
                return false;
            }
        }

        // The corners combine two steps, for example m_122012_ then m_122024_.
        BlockPos[] mossies = {
            basePos.m_122012_().m_122029_(),
            basePos.m_122012_().m_122024_(),
            basePos.m_122019_().m_122029_(),
            basePos.m_122019_().m_122024_()
        };
        for (BlockPos pos : mossies) {
            if (!level.m_8055_(pos).m_60713_(Blocks.f_50079_)) {
                System.out.println("[Ritual] Missing mossy cobblestone at " + pos);
                return false;
            }
        }

        return true;
    }

    /**
     * Chooses a recipient, gives or drops the gauntlets, then removes the sword and the fire.
     */
    private static void giveGauntletsToNearestPlayer(ServerLevel serverLevel, BlockPos center, ItemEntity swordEntity) {
        // Only players whose m_20275_ value to the block centre is under 64 * 64 = 4096 count. The
        // lowest value wins, and the result is null if the filter leaves nobody.
        Player nearest = serverLevel.m_6907_().stream()
            .filter(p -> p.m_20275_(center.m_123341_() + 0.5, center.m_123342_() + 0.5, center.m_123343_() + 0.5) < 64 * 64)
            .min((a, b) -> Double.compare(
                a.m_20275_(center.m_123341_() + 0.5, center.m_123342_() + 0.5, center.m_123343_() + 0.5),
                b.m_20275_(center.m_123341_() + 0.5, center.m_123342_() + 0.5, center.m_123343_() + 0.5)))
            .orElse(null);

        // A new gauntlet stack is made on every completion.
        ItemStack gauntlets = new ItemStack(ModItems.RINURI_GAUNTLET.get());

        if (nearest != null) {
            // If m_36054_ reports false, the stack is dropped at the ritual.
            boolean added = nearest.m_150109_().m_36054_(gauntlets);
            if (added) {
                nearest.m_5661_(Component.m_237113_("For completing her ritual, Rinuri deems you worthy to wield her gauntlets."), true);
                System.out.println("[Ritual] Gauntlets of Rinuri given to player: " + nearest.m_7755_().getString());
            } else {
                // The drop appears above the fire block's centre, at y + 1.5.
                ItemEntity drop = new ItemEntity(serverLevel, center.m_123341_() + 0.5, center.m_123342_() + 1.5, center.m_123343_() + 0.5, gauntlets);
                serverLevel.m_7967_(drop);
                nearest.m_5661_(Component.m_237113_("[Ritual] Inventory full! Gauntlets dropped near ritual."), true);
                System.out.println("[Ritual] Inventory full for player " + nearest.m_7755_().getString() + ". Dropped Gauntlets.");
            }
        } else {
            // With no qualifying player, the item is only dropped, and no player message is sent.
            ItemEntity drop = new ItemEntity(serverLevel, center.m_123341_() + 0.5, center.m_123342_() + 1.5, center.m_123343_() + 0.5, gauntlets);
            serverLevel.m_7967_(drop);
            System.out.println("[Ritual] No player nearby. Gauntlets dropped at ritual location.");
        }

        // Removing the sword and setting the fire block to f_50016_'s default state with flag 3
        // makes the f_50083_ check fail for the rest of this tick and for later ticks.
        swordEntity.m_146870_();
        serverLevel.m_7731_(center, Blocks.f_50016_.m_49966_(), 3);

        // This broadcast names Rinuri, while the other handlers send a generic completion text.
        serverLevel.m_7654_().m_213846_(Component.m_237113_("[Ritual] Rinuri's ritual complete at " + center));
    }
}
