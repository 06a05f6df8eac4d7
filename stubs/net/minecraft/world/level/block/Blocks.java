// Stand-in for the host (Minecraft/Forge), not its code.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
    public static final Block f_50016_ = reg("air", 0), f_50083_ = reg("fire", 0), f_50084_ = reg("soul_fire", 0);
    public static final Block f_50077_ = reg("tnt", new TntBlock()), f_49996_ = reg("iron_ore", 3), f_152600_ = reg("raw_iron_block", 5);
    public static final Block f_50135_ = reg("soul_sand", 0.5F), f_50136_ = reg("soul_soil", 0.5F);
    public static final Block f_50090_ = reg("gold_block", 3), f_50451_ = reg("crying_obsidian", 50);
    public static final Block f_50379_ = reg("prismarine", 1.5F), f_50060_ = reg("tube_coral_block", 1.5F), f_50377_ = reg("fire_coral_block", 1.5F);
    public static final Block f_152544_ = reg("moss_block", 0.1F), f_50440_ = reg("grass_block", 0.6F), f_50268_ = reg("emerald_block", 5);
    public static final Block f_50079_ = reg("mossy_cobblestone", 2), f_152541_ = reg("rooted_dirt", 0.5F), f_152542_ = reg("dirt_path", 0.65F);
    public static final Block STONE = reg("stone", 1.5F), DANDELION = reg("dandelion", 0), WATER = reg("water", 100);
    /**
     * Bone meal turns this sapling into one log; Minecraft's grows a tree.
     */
    public static final Block OAK_LOG = reg("oak_log", 2), OAK_SAPLING = reg("oak_sapling", new SaplingBlock(OAK_LOG, Properties.m_284310_()));
    public static final Block f_50356_ = reg("sunflower", 0), f_50357_ = reg("lilac", 0), f_50358_ = reg("rose_bush", 0);

    /** TNT: set alight, it primes (the level records "primed tnt at <pos>"). */
    static class TntBlock extends Block {
        TntBlock() { super(Properties.m_284310_()); }
        /**
         * Records text instead of spawning primed TNT as Minecraft does.
         */
        @Override public void onCaughtFire(BlockState state, Level level, BlockPos pos, Direction face, LivingEntity igniter) { level.effects.add("primed tnt at " + pos); }
    }

    /**
     * No block here needs the correct tool, unlike Minecraft's stone, ores and metal blocks.
     */
    private static Block reg(String name, float hardness) { return reg(name, new Block(Properties.m_284310_().m_60913_(hardness, hardness))); }

    private static Block reg(String name, Block block) { return ForgeRegistries.BLOCKS.register(new ResourceLocation(name), block); }
}
