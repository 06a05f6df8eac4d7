/*
 * Registers two brewing recipes with Forge's BrewingRecipeRegistry when common setup runs, both
 * built from ViriniumPoisoningBrewingRecipe. The first turns an Items.f_42589_ stack holding
 * Potions.f_43602_ plus a VIRINIUM item into one holding VIRINIUM_POISONING. The second takes that
 * result plus Items.f_42525_ and gives VIRINIUM_POISONING_STRONG, so the two recipes form a chain.
 * The mod event bus finds the class through its annotation.
 */
package net.telvetor.genosmythos.init;

import net.telvetor.genosmythos.item.ModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

@Mod.EventBusSubscriber(modid = "genosmythos", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModBrewingRecipes {
    @SubscribeEvent
    public static void onCommonSetup(FMLCommonSetupEvent event) {
        // The lambda runs later as queued work, so the get() calls on ModItems and ModPotions
        // registry objects happen only after registration has filled them.
        event.enqueueWork(() -> {
            // Virinium + water bottle = Virinium poisoning
            BrewingRecipeRegistry.addRecipe(new ViriniumPoisoningBrewingRecipe(
                Potions.f_43602_,
                Ingredient.m_43929_(ModItems.VIRINIUM.get()),
                PotionUtils.m_43549_(new ItemStack(Items.f_42589_), ModPotions.VIRINIUM_POISONING.get())
            ));

            // Upgrade Virinium poisoning to the strong variant
            BrewingRecipeRegistry.addRecipe(new ViriniumPoisoningBrewingRecipe(
                ModPotions.VIRINIUM_POISONING.get(),
                Ingredient.m_43929_(Items.f_42525_),
                PotionUtils.m_43549_(new ItemStack(Items.f_42589_), ModPotions.VIRINIUM_POISONING_STRONG.get())
            ));
        });
    }
}
