// Stand-in for the host (Minecraft/Forge), not its code.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;

public class MobEffectEvent extends LivingEvent {
    private final MobEffectInstance instance;

    public MobEffectEvent(LivingEntity entity, MobEffectInstance instance) {
        super(entity);
        this.instance = instance;
    }

    public MobEffectInstance getEffectInstance() { return instance; }

    /** An effect ran out. */
    public static class Expired extends MobEffectEvent {
        public Expired(LivingEntity entity, MobEffectInstance instance) { super(entity, instance); }
    }

    /** An effect was taken away before it ran out. */
    public static class Remove extends MobEffectEvent {
        public Remove(LivingEntity entity, MobEffectInstance instance) { super(entity, instance); }
    }
}
