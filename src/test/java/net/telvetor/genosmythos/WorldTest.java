/*
 * Runs ritual scenarios in a fresh TestHost server per test and checks the world after one tick.
 * ritual lays out a block array as a fire block over a 3x3 layer and spawns an Items.f_42383_ item
 * entity on it. assertRewarded and assertDropped then read the entity, the blocks, the inventory,
 * chat and the console. ritualBranches covers failing rituals through captured System.out, then
 * rewards dropped in the world, and the last test checks a one-time ruin placement in
 * the_singularity.
 */
package net.telvetor.genosmythos;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.*;
import net.minecraft.world.level.block.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.LevelEvent;
import net.telvetor.genosmythos.block.ModBlocks;
import net.telvetor.genosmythos.item.ModItems;
import net.telvetor.genosmythos.worldgen.StructurePlacementHandler.StructurePlacedFlag;
import org.junit.jupiter.api.Test;

class WorldTest {
    // fire, base, sides, corners
    static final Block[] ORIN = {Blocks.f_50084_, Blocks.f_50136_, Blocks.f_50090_, Blocks.f_50451_},
            DINSON = {Blocks.f_50083_, Blocks.f_50379_, Blocks.f_50060_, Blocks.f_50377_},
            RINURI = {Blocks.f_50083_, Blocks.f_50440_, Blocks.f_50268_, Blocks.f_50079_};

    static ItemEntity ritual(ServerLevel level, BlockPos pos, ResourceKey<Biome> biome, Block[] b) {
        level.m_7731_(pos, b[0].m_49966_(), 3);
        level.setBiome(pos, biome);
        // The nine cells one level below pos take b[1] at the centre, b[2] where exactly one of
        // dx, dz is zero and b[3] at the corners; dx=-1, dz=0 gives index 2, while dx=1, dz=1
        // gives 3.
        for (int dx = -1; dx <= 1; dx++) for (int dz = -1; dz <= 1; dz++)
            level.m_7731_(pos.m_7918_(dx, -1, dz), b[dx == 0 && dz == 0 ? 1 : dx == 0 || dz == 0 ? 2 : 3].m_49966_(), 3);
        ItemEntity sword = new ItemEntity(level, pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, new ItemStack(Items.f_42383_));
        level.m_7967_(sword);
        return sword;
    }

    /**
     * After one tick the item entity must report m_6084_ false and the fire's position m_60795_.
     * The player must hold exactly one reward, chat must contain the message, and the console must
     * carry a line built from pos's own toString.
     */
    static void assertRewarded(TestHost host, ServerLevel level, BlockPos pos, ItemEntity sword, Item reward, String message) {
        host.tick(1);
        assertFalse(sword.m_6084_());
        assertTrue(level.m_8055_(pos).m_60795_());
        assertEquals(1, host.player.m_150109_().count(reward));
        assertTrue(host.player.messages.stream().anyMatch(m -> m.getString().contains(message)));
        assertTrue(host.server.console.stream().anyMatch(m -> m.getString().equals("[Ritual] Valid ritual structure at " + pos)));
    }

    @Test
    void orinRitualInTheNetherGivesTheBlade() {
        TestHost host = TestHost.start();
        ServerLevel nether = host.server.m_129880_(Level.f_46429_);
        // Puts the player in the nether about 21 blocks from the fire (20 on x, 7 on z), so the
        // reward goes to the inventory and is not dropped as it is when no player is within 64.
        host.player.m_8999_(nether, 20.5, 40, 0.5, 0, 0);
        BlockPos pos = new BlockPos(0, 40, 7);
        ItemEntity sword = ritual(nether, pos, Biomes.f_48199_, ORIN);
        assertRewarded(host, nether, pos, sword, ModItems.BLADE_OF_ORIN.get(), "Orin deems you worthy");
    }

    @Test
    void dinsonRitualGivesTheStaff() {
        TestHost host = TestHost.start();
        BlockPos pos = new BlockPos(10, 64, -3);
        ItemEntity sword = ritual(host.overworld(), pos, Biomes.f_48225_, DINSON);
        assertRewarded(host, host.overworld(), pos, sword, ModItems.DINSON_STAFF.get(), "Dinson deems you worthy");
    }

    @Test
    void rinuriRitualGivesTheGauntlet() {
        TestHost host = TestHost.start();
        BlockPos pos = new BlockPos(-4, 70, 2);
        ItemEntity sword = ritual(host.overworld(), pos, Biomes.f_48222_, RINURI);
        // Overwrites the centre cell under the fire, which ritual set to RINURI[1], with
        // f_152544_; since the reward is still expected, the check must accept that block there.
        host.overworld().m_7731_(pos.m_7495_(), Blocks.f_152544_.m_49966_(), 3);
        assertRewarded(host, host.overworld(), pos, sword, ModItems.RINURI_GAUNTLET.get(), "Rinuri deems you worthy");
    }

    @Test
    void ritualBranches() {
        TestHost host = TestHost.start();
        ServerLevel world = host.overworld();
        BlockPos side = new BlockPos(0, 64, 10), corner = new BlockPos(10, 64, 10), biome = new BlockPos(20, 64, 10), level = new BlockPos(30, 64, 10);
        // Four rituals 10 apart: side and corner are full builds that each lose one cell next,
        // biome puts DINSON in the f_48199_ biome, and level builds ORIN in the overworld; none
        // may pay out.
        List<ItemEntity> swords = List.of(ritual(world, side, Biomes.f_48225_, DINSON), ritual(world, corner, Biomes.f_48222_, RINURI),
                ritual(world, biome, Biomes.f_48199_, DINSON), ritual(world, level, Biomes.f_48199_, ORIN));
        // These are the very cells the two expected Missing log lines name: the x-1 side cell and
        // the (1, 1) corner cell.
        world.m_7471_(side.m_7918_(-1, -1, 0), false);
        world.m_7471_(corner.m_7918_(1, -1, 1), false);
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // Ritual log lines go to System.out, so it is captured for this tick; finally restores it
        // even when the tick throws.
        System.setOut(new PrintStream(log, true));
        try {
            host.tick(1);
        } finally {
            System.setOut(out);
        }
        assertTrue(log.toString().contains("[Ritual] Missing horn coral block at " + side.m_7918_(-1, -1, 0)), log::toString);
        assertTrue(log.toString().contains("[Ritual] Missing mossy cobblestone at " + corner.m_7918_(1, -1, 1)));
        // Nothing was consumed: every item entity still reports m_6084_, the level ritual's fire
        // is still ORIN[0], and the console below names neither biome nor level.
        assertTrue(swords.stream().allMatch(ItemEntity::m_6084_) && world.m_8055_(level).m_60713_(Blocks.f_50084_));
        assertTrue(host.player.m_150109_().items.stream().allMatch(ItemStack::m_41619_));
        assertFalse(host.server.console.stream().anyMatch(m -> m.getString().contains("at " + biome) || m.getString().contains("at " + level)));

        // Full inventory (near) and no player within 64 (far): the reward drops 1.5 above the fire's block centre.
        Collections.fill(host.player.m_150109_().items, new ItemStack(Items.f_42383_));
        // With the inventory full, the staff drops at (10.5, 65.5, -2.5), that is x+0.5, y+1.5,
        // z+0.5; the far ritual at (100, 64, 0) gives (100.5, 65.5, 0.5).
        ritual(world, new BlockPos(10, 64, -3), Biomes.f_48225_, DINSON);
        ritual(world, new BlockPos(100, 64, 0), Biomes.f_48222_, RINURI);
        host.tick(1);
        assertDropped(world, ModItems.DINSON_STAFF.get(), 10.5, 65.5, -2.5);
        assertDropped(world, ModItems.RINURI_GAUNTLET.get(), 100.5, 65.5, 0.5);
        assertTrue(host.player.messages.stream().anyMatch(m -> m.getString().equals("[Ritual] Inventory full! Staff dropped near ritual.")));
    }

    /**
     * Exact == on the coordinates is sound here because values such as 10.5 and 65.5 are exact in
     * binary.
     */
    static void assertDropped(ServerLevel level, Item item, double x, double y, double z) {
        assertTrue(level.entities().stream().anyMatch(e -> e instanceof ItemEntity drop && drop.m_32055_().m_150930_(item)
                && drop.m_20185_() == x && drop.m_20186_() == y && drop.m_20189_() == z), item::toString);
    }

    @Test
    void witherRuinIsPlacedOnceInTheSingularityOnly() {
        TestHost host = TestHost.start();
        ServerLevel singularity = host.server.m_129880_(ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("genosmythos", "the_singularity")));
        List<BlockPos> spots = List.of(new BlockPos(500, 1, 500), new BlockPos(-500, 1, -500), new BlockPos(500, 1, -500), new BlockPos(-500, 1, 500));
        // Exactly one of the four spots holds VOID_BLOCK in the_singularity, and none does in any
        // other level.
        for (ServerLevel level : host.server.getAllLevels())
            assertEquals(level == singularity ? 1 : 0, spots.stream().filter(p -> level.m_8055_(p).m_60713_(ModBlocks.VOID_BLOCK.get())).count());
        assertTrue(StructurePlacedFlag.get(singularity).placed);
        // Empties the spots and posts a second load event; with the flag already set, nothing may
        // be placed again.
        spots.forEach(p -> singularity.m_7471_(p, false));
        MinecraftForge.EVENT_BUS.post(new LevelEvent.Load(singularity));
        assertTrue(spots.stream().allMatch(p -> singularity.m_8055_(p).m_60795_()));
    }
}
