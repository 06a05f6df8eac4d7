/*
 * Declares the mod's items in a single deferred register under the "genosmythos" namespace, each
 * held as a RegistryObject whose supplier builds the item. The suppliers run only after
 * register(eventBus) attaches ITEMS to the mod event bus and the item registry event fires. get()
 * on these fields, as ModCreativeModeTabs uses it, is therefore only usable after that point.
 * Entries are plain Item instances, mod item subclasses, or vanilla potion item classes.
 */
package net.telvetor.genosmythos.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.LingeringPotionItem;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.SplashPotionItem;
import net.minecraft.world.item.Tiers;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    /**
     * The string passed to each register call, not the Java field name, is the item's id:
     * VIRINIUM, for example, becomes genosmythos:virinium_ingot. Models, recipes and saved worlds
     * refer to that id, so renaming the string breaks them while renaming the field does not.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "genosmythos");

    /**
     * The splash and lingering entries reuse vanilla's potion item classes, so which potion they
     * carry is set on each stack, not here.
     */
    public static final RegistryObject<Item> VIRINIUM_POISONING_SPLASH = ITEMS.register("virinium_poisoning_splash",
            () -> new SplashPotionItem(new Item.Properties().m_41487_(16)));
    public static final RegistryObject<Item> VIRINIUM_POISONING_LINGERING = ITEMS.register("virinium_poisoning_lingering",
            () -> new LingeringPotionItem(new Item.Properties().m_41487_(16)));
    public static final RegistryObject<Item> GOLEMHEART = ITEMS.register("golemheart",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> RAW_VIRINIUM = ITEMS.register("raw_virinium",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> VIRINIUM = ITEMS.register("virinium_ingot",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> REINFORCED_STICK = ITEMS.register("reinforced_stick",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> LEATHER_SCRAP = ITEMS.register("leather_scrap",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> OBSIDIAN_SHARD = ITEMS.register("obsidian_shard",
            () -> new Item(new Item.Properties()));

    /**
     * ObsidianKnifeItem returns a damaged copy of itself as its crafting remainder, so each craft
     * that uses the knife wears it down until the copy would break.
     */
    public static final RegistryObject<Item> OBSIDIAN_KNIFE = ITEMS.register("obsidian_knife",
            () -> new ObsidianKnifeItem(Tiers.WOOD, 2, -2.0f, new Item.Properties().m_41503_(16)));

    public static final RegistryObject<Item> COMFORTABLE_REINFORCED_STICK = ITEMS.register("comfortable_reinforced_stick",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> GANDKN_BOTTLE = ITEMS.register("gandkn_bottle",
            () -> new ItemBottleOfGandkn(new Item.Properties().m_41487_(16).m_41497_(Rarity.RARE)));

    public static final RegistryObject<Item> PURE_SOUL = ITEMS.register("pure_soul",
            () -> new Item(new Item.Properties().m_41487_(16)));
    public static final RegistryObject<Item> EVIL_SOUL = ITEMS.register("evil_soul",
            () -> new Item(new Item.Properties().m_41487_(16)));
    public static final RegistryObject<Item> USB_STICK = ITEMS.register("usb_stick",
            () -> new Item(new Item.Properties().m_41487_(16)));
    public static final RegistryObject<Item> INFECTED_USB_STICK = ITEMS.register("infected_usb_stick",
            () -> new InfectedUSBStickItem(new Item.Properties().m_41487_(16)));

    /**
     * For weapon entries the Tier goes to the subclass together with an int attack damage modifier
     * and a float attack speed modifier. The shown subclasses pass all three straight to
     * SwordItem, which combines them with the tier.
     */
    public static final RegistryObject<Item> GENO_SCYTHE = ITEMS.register("geno_scythe",
            () -> new GenocideScytheItem(Tiers.NETHERITE, 5, -2.8f, new Item.Properties().m_41497_(Rarity.EPIC)));

    public static final RegistryObject<Item> MACRO_BACTERIA = ITEMS.register("macro_bacteria",
            () -> new Item(new Item.Properties().m_41487_(16)));

    public static final RegistryObject<Item> BLADE_OF_ORIN = ITEMS.register("blade_of_orin",
            () -> new BladeOfOrinItem(Tiers.NETHERITE, 4, -2.4f, new Item.Properties().m_41497_(Rarity.RARE)));

    public static final RegistryObject<Item> IGNITED_BLADE_OF_ORIN = ITEMS.register("ignited_blade_of_orin",
            () -> new IgnitedBladeOfOrinItem(Tiers.NETHERITE, 7, -2.2f, new Item.Properties().m_41497_(Rarity.EPIC)));

    /**
     * Like the obsidian knife, it leaves a damaged copy in the crafting grid, and adds a tooltip.
     */
    public static final RegistryObject<Item> AMETHYST_KNIFE = ITEMS.register("amethyst_knife",
            () -> new AmethystKnifeItem(Tiers.STONE, 0, -2.0f, new Item.Properties().m_41503_(64)));

    public static final RegistryObject<Item> DINSON_STAFF = ITEMS.register("dinson_staff",
            () -> new DinsonStaffItem(Tiers.STONE, 0, -3.0f, new Item.Properties().m_41497_(Rarity.EPIC)));

    /**
     * The gauntlet reports itself as never damageable, so the tier shapes its attack values but it
     * never wears out.
     */
    public static final RegistryObject<Item> RINURI_GAUNTLET = ITEMS.register("rinuri_gauntlet",
            () -> new RinurigauntletItem(Tiers.NETHERITE, 1, -2.0f, new Item.Properties().m_41497_(Rarity.EPIC)));

    public static final RegistryObject<Item> ELEMENTAL_EMBLEM = ITEMS.register("elemental_emblem",
            () -> new ElementalEmblemItem(new Item.Properties().m_41497_(Rarity.RARE)));

    public static final RegistryObject<Item> VIRINIUM_STAR = ITEMS.register("virinium_star",
            () -> new ViriniumStarItem(new Item.Properties().m_41497_(Rarity.EPIC)));

    public static final RegistryObject<Item> TIME_STONE = ITEMS.register("time_stone",
            () -> new TimeStoneItem(new Item.Properties().m_41497_(Rarity.UNCOMMON)));

    /**
     * Without this call none of the suppliers above ever run.
     */
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
