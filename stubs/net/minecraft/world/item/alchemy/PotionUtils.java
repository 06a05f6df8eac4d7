// Stand-in for the host (Minecraft/Forge), not its code.
package net.minecraft.world.item.alchemy;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class PotionUtils {
    public static ItemStack m_43549_(ItemStack stack, Potion potion) {
        // Writes even the empty potion; the host removes the key then.
        stack.getOrCreateTag().putString("Potion", ForgeRegistries.POTIONS.getKey(potion).toString());
        return stack;
    }

    public static Potion m_43579_(ItemStack stack) {
        Potion potion = stack.getTag() == null ? null : ForgeRegistries.POTIONS.getValue(new ResourceLocation(stack.getTag().m_128461_("Potion")));
        return potion == null ? Potions.EMPTY : potion;
    }
}
