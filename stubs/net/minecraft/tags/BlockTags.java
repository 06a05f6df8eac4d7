// Stand-in for the host (Minecraft/Forge), not its code.
package net.minecraft.tags;

import java.util.Set;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class BlockTags {
    /**
     * Fixed members; the host loads tags from data.
     */
    public static final TagKey<Block> f_13035_ = new TagKey<>("dirt", Set.of(Blocks.f_50440_, Blocks.f_152544_, Blocks.f_152541_, Blocks.f_152542_));
    public static final TagKey<Block> f_13041_ = new TagKey<>("flowers", Set.of(Blocks.f_50356_, Blocks.f_50357_, Blocks.f_50358_, Blocks.DANDELION));
}
