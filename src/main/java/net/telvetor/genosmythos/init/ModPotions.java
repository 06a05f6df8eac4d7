/*
 * Declares two potions on a deferred register that register() attaches to an event bus. Each
 * potion wraps one VIRINIOTOXEMIA instance, so that effect's registry object must be filled by the
 * time these suppliers run.
 */
package net.telvetor.genosmythos.init;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModPotions {
    public static final DeferredRegister<Potion> POTIONS =
            DeferredRegister.create(ForgeRegistries.POTIONS, "genosmythos");

    /**
     * 1800 ticks is 90 seconds at 20 ticks per second, and with no amplifier given the effect runs
     * at level 0.
     */
    public static final RegistryObject<Potion> VIRINIUM_POISONING =
            POTIONS.register("virinium_poisoning", () -> new Potion(
                new MobEffectInstance(ModEffects.VIRINIOTOXEMIA.get(), 1800)
            ));

    /**
     * The strong form halves the time to 900 ticks, which is 45 seconds, and raises the amplifier
     * to 1.
     */
    public static final RegistryObject<Potion> VIRINIUM_POISONING_STRONG =
            POTIONS.register("virinium_poisoning_strong", () -> new Potion(
                new MobEffectInstance(ModEffects.VIRINIOTOXEMIA.get(), 900, 1)
            ));

    /**
     * Without this call neither potion is ever created, and get() on them fails.
     */
    public static void register(IEventBus eventBus) {
        POTIONS.register(eventBus);
    }
}
