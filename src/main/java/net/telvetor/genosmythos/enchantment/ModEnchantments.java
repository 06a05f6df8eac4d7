/*
 * Creates a deferred enchantment register for the genosmythos namespace and adds one entry,
 * fire_aspect, which the register builds with the no-argument constructor of
 * ModFireAspectEnchantment when registration runs.
 */
package net.telvetor.genosmythos.enchantment;

import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEnchantments {
    public static final DeferredRegister<Enchantment> ENCHANTMENTS =
            DeferredRegister.create(ForgeRegistries.ENCHANTMENTS, "genosmythos");

    public static final RegistryObject<Enchantment> FIRE_ASPECT =
            ENCHANTMENTS.register("fire_aspect", ModFireAspectEnchantment::new);
}
