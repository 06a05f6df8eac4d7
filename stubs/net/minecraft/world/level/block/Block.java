// Stand-in for the host (Minecraft/Forge), not its code.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class Block extends BlockBehaviour implements ItemLike {
    private final BlockState defaultState = new BlockState(this);

    public Block(BlockBehaviour.Properties properties) { super(properties); }

    public BlockState m_49966_() { return defaultState; }
    @Override public Item m_5456_() { return BlockItem.BY_BLOCK.get(this); }

    /** Mining progress a tick: 0 when unbreakable, else tool speed / hardness / (30 harvestable, else 100). */
    public float m_5880_(BlockState state, Player player, BlockGetter level, BlockPos pos) {
        if (properties.hardness < 0) return 0.0F;
        // Any pickaxe's tier speed counts on any block; Minecraft also weighs the block,
        // enchantments and effects.
        float speed = player.m_21205_().m_41720_() instanceof PickaxeItem pickaxe ? pickaxe.m_43314_().getSpeed() : 1.0F;
        return speed / Math.max(properties.hardness, 0.001F) / (canHarvestBlock(state, level, pos, player) ? 30 : 100);
    }

    // Forge's block hooks, called by the host.
    public boolean canHarvestBlock(BlockState state, BlockGetter level, BlockPos pos, Player player) {
        // Any pickaxe harvests here; Forge checks the tool's tier and kind.
        return !properties.requiresCorrectTool || player.m_21205_().m_41720_() instanceof PickaxeItem;
    }

    public void onCaughtFire(BlockState state, Level level, BlockPos pos, Direction face, LivingEntity igniter) {}
}
