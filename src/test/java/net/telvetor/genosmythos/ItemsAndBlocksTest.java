/*
 * Checks registered content through gameplay calls: the creative tab's order and icon, the
 * virinium brewing chain, the Gandkn bottle's anvil handler, knife crafting remainders, tooltips
 * and how fast each block breaks. Small helpers turn stacks, enchantment lists and anvil events
 * into strings or values, so each outcome is a single assertEquals. Every test first starts a
 * TestHost so the registries and event handlers are loaded.
 */
package net.telvetor.genosmythos;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.EnchantedBookItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;
import net.minecraftforge.event.AnvilUpdateEvent;
import net.minecraftforge.registries.ForgeRegistries;
import net.telvetor.genosmythos.block.ModBlocks;
import net.telvetor.genosmythos.enchantment.ModEnchantments;
import net.telvetor.genosmythos.item.ModCreativeModeTabs;
import net.telvetor.genosmythos.item.ModItems;
import org.junit.jupiter.api.Test;

class ItemsAndBlocksTest {
    /**
     * A stack prints as its item path, plus "=" and the Potion tag string when one is set, so a
     * potion stack reads "potion=genosmythos:virinium_poisoning" and a stack without a tag reads
     * just its path.
     */
    private static String id(ItemStack stack) {
        String potion = stack.getTag() == null ? "" : stack.getTag().m_128461_("Potion");
        return ForgeRegistries.ITEMS.getKey(stack.m_41720_()).getPath() + (potion.isEmpty() ? "" : "=" + potion);
    }

    /**
     * Each enchantment compound prints as its id and lvl, so a single entry reads
     * "[genosmythos:fire_aspect 3]".
     */
    private static String enchantments(ListTag list) {
        return list.stream().map(tag -> (CompoundTag) tag).map(tag -> tag.m_128461_("id") + " " + tag.m_128448_("lvl")).toList().toString();
    }

    /**
     * Returns the posted event so the caller can read the output and costs the handler wrote into
     * it.
     */
    private static AnvilUpdateEvent anvil(ItemStack left, ItemStack right) {
        AnvilUpdateEvent event = new AnvilUpdateEvent(left, right);
        MinecraftForge.EVENT_BUS.post(event);
        return event;
    }

    @Test
    void creativeTabInOrderWithViriniumIcon() {
        TestHost.start();
        var tab = ModCreativeModeTabs.MYTHOS_TAB.get();
        String p = "genosmythos:virinium_poisoning";
        // Twenty-seven entries in display order, four of them potion stacks: normal, strong,
        // splash and lingering.
        assertEquals(List.of("golemheart", "raw_virinium", "virinium_ingot", "reinforced_stick", "leather_scrap",
                "obsidian_shard", "comfortable_reinforced_stick", "pure_soul", "evil_soul", "gandkn_bottle", "usb_stick",
                "infected_usb_stick", "macro_bacteria", "raw_virinium_block", "virinium_ore", "virinium_block",
                "potion=" + p, "potion=" + p + "_strong", "splash_potion=" + p, "lingering_potion=" + p, "geno_scythe",
                "blade_of_orin", "obsidian_knife", "amethyst_knife", "ignited_blade_of_orin", "dinson_staff", "time_stone"),
                tab.getDisplayItems().stream().map(ItemsAndBlocksTest::id).toList());
        assertSame(ModItems.VIRINIUM.get(), tab.getIconItem().m_41720_());
    }

    @Test
    void brewingViriniumPoisoning() {
        TestHost.start();
        ItemStack water = PotionUtils.m_43549_(new ItemStack(Items.f_42589_), Potions.f_43602_);
        ItemStack virinium = new ItemStack(ModItems.VIRINIUM.get()), glowstone = new ItemStack(Items.f_42525_);
        // Virinium on the water stack gives the poisoning potion, and glowstone on that gives the
        // strong one.
        ItemStack poison = BrewingRecipeRegistry.getOutput(water, virinium);
        assertEquals("potion=genosmythos:virinium_poisoning", id(poison));
        assertEquals("potion=genosmythos:virinium_poisoning_strong", id(BrewingRecipeRegistry.getOutput(poison, glowstone)));

        ItemStack splash = PotionUtils.m_43549_(new ItemStack(Items.f_42736_), Potions.f_43602_);
        // A splash base with virinium and plain water with glowstone both give outputs for which
        // m_41619_ holds.
        assertTrue(BrewingRecipeRegistry.getOutput(splash, virinium).m_41619_());
        assertTrue(BrewingRecipeRegistry.getOutput(water, glowstone).m_41619_());
    }

    @Test
    void anvilFireAspect() {
        TestHost.start();
        ItemStack bottle = new ItemStack(ModItems.GANDKN_BOTTLE.get());
        // The bottle on the left and an f_42517_ stack on the right make an enchanted book with
        // fire aspect 3, at a cost of 2 and a material cost of 1.
        AnvilUpdateEvent capture = anvil(bottle, new ItemStack(Items.f_42517_));
        ItemStack book = capture.getOutput();
        assertEquals("enchanted_book [genosmythos:fire_aspect 3]", id(book) + " " + enchantments(EnchantedBookItem.m_41163_(book)));
        assertEquals("2/1", capture.getCost() + "/" + capture.getMaterialCost());

        ItemStack sword = new ItemStack(Items.f_42383_);
        sword.m_41663_(ModEnchantments.FIRE_ASPECT.get(), 1);
        // On a sword that already has level 1, the bottle raises it to 2; another bottle on that
        // level-2 sword gives an output for which m_41619_ holds.
        ItemStack burning = anvil(sword, bottle).getOutput();
        assertEquals("[genosmythos:fire_aspect 2]", enchantments(burning.m_41785_()));
        assertTrue(anvil(burning, bottle).getOutput().m_41619_());

        ItemStack fromBook = anvil(new ItemStack(Items.f_42383_), book).getOutput();
        assertEquals("[genosmythos:fire_aspect 3]", enchantments(fromBook.m_41785_()));
    }

    @Test
    void knivesStayInCraftingGrid() {
        TestHost.start();
        for (Item knife : List.of(ModItems.OBSIDIAN_KNIFE.get(), ModItems.AMETHYST_KNIFE.get())) {
            ItemStack stack = new ItemStack(knife);
            // With m_41721_ set to 6, each knife's remainder is the same item with m_41773_ at 9,
            // three more; at 13 the obsidian knife's remainder satisfies m_41619_.
            stack.m_41721_(6);
            assertTrue(knife.hasCraftingRemainingItem(stack));
            ItemStack left = knife.getCraftingRemainingItem(stack);
            assertTrue(left.m_41720_() == knife && left.m_41773_() == 9);
        }
        ItemStack worn = new ItemStack(ModItems.OBSIDIAN_KNIFE.get());
        worn.m_41721_(13);
        assertTrue(worn.m_41720_().getCraftingRemainingItem(worn).m_41619_());
    }

    @Test
    void tooltips() {
        TestHost host = TestHost.start();
        List<Component> tooltip = new ArrayList<>();
        // Both items append to one list in turn, so the expected string has the amethyst knife's
        // line before the scythe's.
        for (Item item : List.of(ModItems.AMETHYST_KNIFE.get(), ModItems.GENO_SCYTHE.get()))
            item.m_7373_(new ItemStack(item), host.overworld(), tooltip, TooltipFlag.NORMAL);
        assertEquals("[My sister wanted this here, blame her., Inflicts Viriniotoxemia on the target.]", tooltip.toString());
    }

    private static ItemStack pickaxe(Tiers tier) {
        return new ItemStack(new PickaxeItem(tier, 1, -2.8F, new Item.Properties()));
    }

    private static float progress(TestHost host, Block block, ItemStack held) {
        host.player.setItemInHand(InteractionHand.MAIN_HAND, held);
        // Puts the held stack in the main hand and returns the block's m_5880_ value for its
        // default state at (0, 64, 0).
        return block.m_5880_(block.m_49966_(), host.player, host.overworld(), new BlockPos(0, 64, 0));
    }

    @Test
    void viriniumBlocksNeedNetherite() {
        TestHost host = TestHost.start();
        ItemStack stone = pickaxe(Tiers.STONE), netherite = pickaxe(Tiers.NETHERITE);
        for (Block block : List.of(ModBlocks.RAW_VIRINIUM_BLOCK.get(), ModBlocks.VIRINIUM_ORE.get(), ModBlocks.VIRINIUM_BLOCK.get())) {
            // A bare hand and a stone pickaxe both give exactly 0.005 on each virinium block,
            // while a netherite pickaxe goes above it.
            assertEquals(0.005F, progress(host, block, ItemStack.f_41583_));
            assertEquals(0.005F, progress(host, block, stone));
            assertTrue(progress(host, block, netherite) > 0.005F);
        }
    }

    @Test
    void voidBlock() {
        TestHost host = TestHost.start();
        Block block = ModBlocks.VOID_BLOCK.get();
        var p = block.properties;
        // A hardness of -1.0 comes with the DESTROY push reaction, and with that hardness even a
        // netherite pickaxe gets 0.0.
        assertEquals(List.of(MapColor.f_283927_, -1.0F, PushReaction.DESTROY), List.of(p.mapColor, p.hardness, p.pushReaction));
        assertEquals(0.0F, progress(host, block, pickaxe(Tiers.NETHERITE)));
    }
}
