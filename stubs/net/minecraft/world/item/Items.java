// Stand-in for the host (Minecraft/Forge), not its code.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    public static final Item f_42517_ = reg("book", new Item(new Item.Properties()));
    public static final Item f_42690_ = reg("enchanted_book", new EnchantedBookItem(new Item.Properties().m_41487_(1)));
    /**
     * A plain Item here; the host's is a PotionItem.
     */
    public static final Item f_42589_ = reg("potion", new Item(new Item.Properties().m_41487_(1)));
    public static final Item f_42736_ = reg("splash_potion", new SplashPotionItem(new Item.Properties().m_41487_(1)));
    public static final Item f_42739_ = reg("lingering_potion", new LingeringPotionItem(new Item.Properties().m_41487_(1)));
    public static final Item f_42590_ = reg("glass_bottle", new Item(new Item.Properties()));
    public static final Item f_42525_ = reg("glowstone_dust", new Item(new Item.Properties()));
    /**
     * The host's iron sword uses the iron tier.
     */
    public static final Item f_42383_ = reg("iron_sword", new SwordItem(Tiers.STONE, 3, -2.4F, new Item.Properties()));

    private static Item reg(String name, Item item) { return ForgeRegistries.ITEMS.register(new ResourceLocation(name), item); }
}
