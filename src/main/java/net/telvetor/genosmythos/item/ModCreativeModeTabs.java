/*
 * Registers one creative-mode tab for the mod through a deferred register and fills it with mod
 * items, blocks and potion stacks. The icon supplier and the content lambda read RegistryObjects
 * from ModItems, ModBlocks and ModPotions, so they only resolve once those registers have fired;
 * the builder stores the lambdas and does not run them when the class loads. register(eventBus)
 * must be called with the mod event bus, or the tab is never registered.
 */
package net.telvetor.genosmythos.item;

import net.telvetor.genosmythos.block.ModBlocks;
import net.telvetor.genosmythos.init.ModPotions;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModCreativeModeTabs {
    /**
     * The registry key plus the "genosmythos" namespace form the tab's id, so the tab registered
     * below becomes genosmythos:genosmythos.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.f_279569_, "genosmythos");

    /**
     * The content lambda adds entries in the order written, and that is the order they appear in
     * the tab, so moving a call moves the entry.
     */
    public static final RegistryObject<CreativeModeTab> MYTHOS_TAB = CREATIVE_MODE_TABS.register("genosmythos", () -> CreativeModeTab.builder()
            .m_257737_(() -> new ItemStack(ModItems.VIRINIUM.get()))
            .m_257941_(Component.m_237115_("creativetab.genosmythos"))
            .m_257501_((parameters, output) -> {
                output.m_246326_(ModItems.GOLEMHEART.get());

                output.m_246326_(ModItems.RAW_VIRINIUM.get());
                output.m_246326_(ModItems.VIRINIUM.get());

                output.m_246326_(ModItems.REINFORCED_STICK.get());
                output.m_246326_(ModItems.LEATHER_SCRAP.get());
                output.m_246326_(ModItems.OBSIDIAN_SHARD.get());
                output.m_246326_(ModItems.COMFORTABLE_REINFORCED_STICK.get());
                output.m_246326_(ModItems.PURE_SOUL.get());
                output.m_246326_(ModItems.EVIL_SOUL.get());
                output.m_246326_(ModItems.GANDKN_BOTTLE.get());
                output.m_246326_(ModItems.USB_STICK.get());
                output.m_246326_(ModItems.INFECTED_USB_STICK.get());
                output.m_246326_(ModItems.MACRO_BACTERIA.get());


                output.m_246326_(ModBlocks.RAW_VIRINIUM_BLOCK.get());
                output.m_246326_(ModBlocks.VIRINIUM_ORE.get());
                output.m_246326_(ModBlocks.VIRINIUM_BLOCK.get());

                // A potion is attached to a fresh vanilla stack rather than being an item of its
                // own, so these lines use the stack-taking call instead of the item one. The first
                // two put the normal and the strong potion on the same base item, and the next two
                // put the normal potion on two other base items.
                output.m_246342_(PotionUtils.m_43549_(new ItemStack(Items.f_42589_), ModPotions.VIRINIUM_POISONING.get()));
                output.m_246342_(PotionUtils.m_43549_(new ItemStack(Items.f_42589_), ModPotions.VIRINIUM_POISONING_STRONG.get()));
                output.m_246342_(PotionUtils.m_43549_(new ItemStack(Items.f_42736_), ModPotions.VIRINIUM_POISONING.get()));
                output.m_246342_(PotionUtils.m_43549_(new ItemStack(Items.f_42739_), ModPotions.VIRINIUM_POISONING.get()));

                output.m_246326_(ModItems.GENO_SCYTHE.get());
                output.m_246326_(ModItems.BLADE_OF_ORIN.get());
                output.m_246326_(ModItems.OBSIDIAN_KNIFE.get());
                output.m_246326_(ModItems.AMETHYST_KNIFE.get());
                output.m_246326_(ModItems.IGNITED_BLADE_OF_ORIN.get());
                output.m_246326_(ModItems.DINSON_STAFF.get());
                output.m_246326_(ModItems.TIME_STONE.get());
            })
            .m_257652_());

    public static void register(IEventBus eventBus) {
        CREATIVE_MODE_TABS.register(eventBus);
    }
}
