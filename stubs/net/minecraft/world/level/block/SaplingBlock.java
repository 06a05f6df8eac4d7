// Stand-in for the host (Minecraft/Forge), not its code.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/** A young plant: bone meal grows it into its grown block. */
public class SaplingBlock extends Block implements BonemealableBlock {
    private final Block grown;

    public SaplingBlock(Block grown, Properties properties) {
        super(properties);
        this.grown = grown;
    }

    @Override public boolean m_7370_(BlockGetter level, BlockPos pos, BlockState state, boolean isClient) { return true; }
    @Override public boolean m_214167_(Level level, RandomSource random, BlockPos pos, BlockState state) { return true; }
    @Override public void m_214148_(ServerLevel level, RandomSource random, BlockPos pos, BlockState state) { level.m_46597_(pos, grown.m_49966_()); }
}
