/*
 * Defines a harmful effect that, on the server, damages the affected entity each time the effect
 * ticks. The damage uses the genosmythos:viriniotoxemia damage type, looked up from the level's
 * registries, and grows linearly with the amplifier.
 */
package net.telvetor.genosmythos.effect;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class ViriniotoxemiaEffect extends MobEffect {
    private Holder<DamageType> customViriniotoxemiaType;

    public ViriniotoxemiaEffect() {
        super(MobEffectCategory.HARMFUL, 0x374E38); // Dark green color for the effect
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        return true; // Always apply the effect every tick
    }

    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
        if (entity.m_9236_().f_46443_) {
            return; // No need to apply the effect on the client side
        }

        // The damage-type holder is resolved from the entity's level only while the field is null;
        // after that, this effect object reuses it for every entity.
        if (customViriniotoxemiaType == null) {
            ResourceKey<Registry<DamageType>> DAMAGE_TYPE_REGISTRY_KEY =
                ResourceKey.m_135788_(new ResourceLocation("minecraft", "damage_type"));
            Registry<DamageType> registry = entity.m_9236_().m_9598_().m_175515_(DAMAGE_TYPE_REGISTRY_KEY);
            customViriniotoxemiaType = registry.m_246971_(
                ResourceKey.m_135785_(DAMAGE_TYPE_REGISTRY_KEY, new ResourceLocation("genosmythos", "viriniotoxemia"))
            );
        }

        float baseDamage = 1.2f;
        // Each amplifier step adds half the base: amplifier 0 gives 1.2, 1 gives 1.8, and 2 gives
        // 2.4 per application.
        float damage = baseDamage * (1.0f + 0.5f * amplifier);
        entity.m_6469_(new DamageSource(customViriniotoxemiaType), damage);
    }
}
