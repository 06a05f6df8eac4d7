// Stand-in for the host (Minecraft/Forge), not its code.
package net.minecraft.world.item.alchemy;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Potions {
    public static final Potion EMPTY = ForgeRegistries.POTIONS.register(new ResourceLocation("empty"), new Potion());
    public static final Potion f_43602_ = ForgeRegistries.POTIONS.register(new ResourceLocation("water"), new Potion());
}
