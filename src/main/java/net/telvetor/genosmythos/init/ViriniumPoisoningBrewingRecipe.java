/*
 * Forge brewing recipe that matches one potion held in an Items.f_42589_ stack against one
 * ingredient and yields a fixed stack. isInput and isIngredient decide whether a stack fits, and
 * getOutput runs both checks again before it returns anything.
 */
package net.telvetor.genosmythos.init;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.common.brewing.IBrewingRecipe;

public class ViriniumPoisoningBrewingRecipe implements IBrewingRecipe {
    private final Potion inputPotion;
    private final Ingredient ingredient;
    private final ItemStack output;

    public ViriniumPoisoningBrewingRecipe(Potion inputPotion, Ingredient ingredient, ItemStack output) {
        this.inputPotion = inputPotion;
        this.ingredient = ingredient;
        this.output = output;
    }

    @Override
    public boolean isInput(ItemStack input) {
        // The item and the stored potion must both match, so the right potion in another item, or
        // the right item with another potion, is rejected.
        return input.m_41720_() == Items.f_42589_ && PotionUtils.m_43579_(input).equals(this.inputPotion);
    }

    @Override
    public boolean isIngredient(ItemStack input) {
        return this.ingredient.test(input);
    }

    @Override
    public ItemStack getOutput(ItemStack input, ItemStack ingredient) {
        // Checked again because the caller may pass any pair, and a pair that does not match gets
        // ItemStack.f_41583_ instead of the output.
        if (isInput(input) && isIngredient(ingredient)) {
            return output.m_41777_();
        }
        return ItemStack.f_41583_;
    }
}
