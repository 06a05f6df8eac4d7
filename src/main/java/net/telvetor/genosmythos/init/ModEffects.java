/*
 * Holds the deferred register for mob effects in the genosmythos namespace and the two effects
 * created through it. Their suppliers run only once the register is attached to an event bus, so
 * get() on either field works only after registration. ModPotions and several items read them
 * through get().
 */
package net.telvetor.genosmythos.init;

import net.telvetor.genosmythos.effect.HeartburnEffect;
import net.telvetor.genosmythos.effect.ViriniotoxemiaEffect;
import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEffects {
    
    public static final DeferredRegister<MobEffect> EFFECTS =
            DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "genosmythos");
    
    /**
     * Typed as ViriniotoxemiaEffect rather than MobEffect, so get() hands callers the subclass,
     * while HEARTBURN is exposed only as a MobEffect.
     */
    public static final RegistryObject<ViriniotoxemiaEffect> VIRINIOTOXEMIA =
        EFFECTS.register("viriniotoxemia", ViriniotoxemiaEffect::new);

    public static final RegistryObject<MobEffect> HEARTBURN =
        EFFECTS.register("heartburn", HeartburnEffect::new);
}
