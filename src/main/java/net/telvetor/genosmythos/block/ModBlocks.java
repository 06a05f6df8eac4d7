/*
 * Declares the mod's blocks in a deferred block register. registerBlock queues each block and also
 * queues a same-named BlockItem in ModItems.ITEMS. The register method hands only BLOCKS to the
 * event bus, so the queued blocks are created later in the loading process.
 */
package net.telvetor.genosmythos.block;

import java.util.function.Supplier;

import net.telvetor.genosmythos.item.ModItems;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlocks {
    /**
     * This field must stay above every field that calls registerBlock, because static fields
     * initialize in textual order; an earlier block field would call BLOCKS.register while BLOCKS
     * is still null.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "genosmythos");

    /**
     * The raw and refined virinium blocks share one property chain, while the ore copies a
     * different base block and takes the lower 0.5/600 pair.
     */
    public static final RegistryObject<Block> RAW_VIRINIUM_BLOCK = registerBlock("raw_virinium_block", () -> new NetheriteOnlyBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_152600_).m_60913_(1.0f, 3600.0f).m_60999_()));

    public static final RegistryObject<Block> VIRINIUM_ORE = registerBlock("virinium_ore", () -> new NetheriteOnlyBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_49996_).m_60913_(0.5F, 600.0F).m_60999_()));
    public static final RegistryObject<Block> VIRINIUM_BLOCK = registerBlock("virinium_block", () -> new NetheriteOnlyBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_152600_).m_60913_(1.0f, 3600.0f).m_60999_()));

    private static <T extends Block> RegistryObject<T> registerBlock(String name, Supplier<T> block) {
        RegistryObject<T> toReturn = BLOCKS.register(name, block);
        registerBlockItem(name, toReturn);
        return toReturn;
    }

    private static <T extends Block> RegistryObject<Item> registerBlockItem(String name, RegistryObject<T> block) {
        // block.get() sits inside the item supplier, so the block is only resolved when the item
        // is actually built, not while these static fields run.
        return ModItems.ITEMS.register(name, () -> new BlockItem(block.get(), new Item.Properties()));
    }

    public static final RegistryObject<Block> VOID_BLOCK = registerBlock("void_block", () -> new VoidBlock());

    public static void register(IEventBus eventBus) {
        BLOCKS.register(eventBus);
    }
}
