package net.telvetor.genosmythos.effect;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;

public class HeartburnEffect extends MobEffect {
    /**
     * Cached on the effect object itself, so one holder is shared by every entity the effect
     * applies to.
     */
    private Holder<DamageType> customHeartburnType;

    public HeartburnEffect() {
        super(MobEffectCategory.HARMFUL, 0x52FFFF); // Hex color
    }

    // Caching the customHeartburnType
    private void ensureDamageTypeInitialized(LivingEntity entity) {
        if (customHeartburnType == null) {
            ResourceKey<Registry<DamageType>> damageTypeRegistryKey = ResourceKey.m_135788_(new ResourceLocation("minecraft", "damage_type"));
            Registry<DamageType> registry = entity.m_9236_().m_9598_().m_175515_(damageTypeRegistryKey);
            customHeartburnType = registry.m_246971_(
                    ResourceKey.m_135785_(damageTypeRegistryKey, new ResourceLocation("genosmythos", "heartburn"))
            );
        }
    }

    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
        // Damage and the pulse count run only on the server.
        if (entity.m_9236_().f_46443_) {
            return; // No client side
        }

        ensureDamageTypeInitialized(entity);
        int gameTime = (int) entity.m_9236_().m_46467_();
        // Use NBT to track big pulse count
        CompoundTag tag = entity.getPersistentData();
        CompoundTag heartburnData = tag.m_128469_("HeartburnData");
        int bigPulseCount = heartburnData.m_128441_("bigPulseCount")
            ? heartburnData.m_128451_("bigPulseCount")
            : 0;

        // Regular pulse at the start of every 30-tick cycle
        if (gameTime % 30 == 0 || gameTime % 30 == 30) {
            float smallDamage = 1.0f;
            entity.m_6469_(new DamageSource(customHeartburnType), smallDamage);
        }

        // Big pulse every 1.5 seconds (every 15th tick of the 30s)
        if (gameTime % 30 == 15) {
            // Damage increases with each big pulse, up to 20 max (10 pulses)
            int cappedBigPulseCount = Math.min(bigPulseCount, 9); // 0-based for +1
            float bigDamage = 2.0f * (cappedBigPulseCount + 1);
            entity.m_6469_(new DamageSource(customHeartburnType), bigDamage);

            // Increment big pulse count (max 10)
            if (bigPulseCount < 10) {
                bigPulseCount++;
                heartburnData.m_128405_("bigPulseCount", bigPulseCount);
                // Putting the compound back keeps the new count in the entity's data.
                tag.m_128365_("HeartburnData", heartburnData);
            }
        }
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        return true; // Apply every tick
    }

    // Reset the big pulse counter when the effect is removed
    public void onEffectRemoved(LivingEntity entity, MobEffectInstance effectInstance) {
        CompoundTag tag = entity.getPersistentData();
        tag.m_128473_("HeartburnData");
    }
}
