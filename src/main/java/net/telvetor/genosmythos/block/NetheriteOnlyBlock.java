/*
 * Defines a block whose mining speed depends on the held tool. m_5880_ asks canHarvestBlock first
 * and, for anything but a pickaxe whose tier level reaches netherite's, returns a fixed small
 * value instead of the normal one.
 */
package net.telvetor.genosmythos.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.TieredItem;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class NetheriteOnlyBlock extends Block {
    public NetheriteOnlyBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    /**
     * The result depends only on the player's main-hand item, so it is the same for every state
     * and position.
     */
    public boolean canHarvestBlock(BlockState state, BlockGetter world, BlockPos pos, Player player) {
        ItemStack tool = player.m_21205_();
        if (!(tool.m_41720_() instanceof PickaxeItem) || !(tool.m_41720_() instanceof TieredItem)) {
            return false;
        }
        TieredItem tiered = (TieredItem) tool.m_41720_();
        // Tier levels are compared as integers, so a tier with a level above netherite's also
        // passes.
        int level = tiered.m_43314_().m_6604_();
        // Only allow netherite tier (level >= 4 is netherite or higher)
        return level >= Tiers.NETHERITE.m_6604_();
    }

    @Override
    public float m_5880_(BlockState state, Player player, BlockGetter world, BlockPos pos) {
        // The wrong-tool value is a constant and does not scale with the hardness given in
        // ModBlocks.
        if (!canHarvestBlock(state, world, pos, player)) {
            return 0.005F; // Essentially unbreakable by wrong tools
        }
        return super.m_5880_(state, player, world, pos);
    }
}
