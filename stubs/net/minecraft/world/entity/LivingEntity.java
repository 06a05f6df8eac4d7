// Stand-in for the host (Minecraft/Forge), not its code.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.MobEffectEvent;

public abstract class LivingEntity extends Entity {
    private float health = 20.0F;
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private final ItemStack[] hands = { ItemStack.f_41583_, ItemStack.f_41583_ };
    private InteractionHand usingHand;
    private int useTicks;
    public DamageSource lastDamageSource;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) { super(type, level); }

    public float getHealth() { return health; }
    public void setHealth(float health) { this.health = health; }

    /**
     * Replaces any same-type effect outright and posts no Forge event; the host merges it with the
     * old one and posts MobEffectEvent.Added.
     */
    public boolean m_7292_(MobEffectInstance instance) {
        effects.put(instance.m_19544_(), instance);
        return true;
    }

    public MobEffectInstance m_21124_(MobEffect effect) { return effects.get(effect); }

    /** Takes an effect away, as milk or a command does. */
    public boolean removeEffect(MobEffect effect) {
        MobEffectInstance instance = effects.get(effect);
        if (instance == null) return false;
        MinecraftForge.EVENT_BUS.post(new MobEffectEvent.Remove(this, instance));
        effects.remove(effect);
        return true;
    }

    /**
     * Takes the full amount off health, with no armor, invulnerability ticks or Forge hurt events,
     * unlike the host.
     */
    public boolean m_6469_(DamageSource source, float amount) {
        if (!m_6084_() || health <= 0 || isInvulnerable()) return false;
        lastDamageSource = source;
        health -= amount;
        if (health <= 0) die(source);
        return true;
    }

    /** Death: the drops are posted in LivingDropsEvent, then spawned. */
    protected void die(DamageSource source) {
        List<ItemEntity> drops = new ArrayList<>();
        MinecraftForge.EVENT_BUS.post(new LivingDropsEvent(this, source, drops));
        drops.forEach(m_9236_()::m_7967_);
        m_146870_();
    }

    /** A push away from (x, z): the old motion halved, less strength along (x, z). */
    public void m_147240_(double strength, double x, double z) {
        // Ignores knockback resistance and the ground check, so the upward part always applies;
        // the host leaves vertical motion alone when airborne.
        double length = Math.sqrt(x * x + z * z);
        if (strength <= 0 || length == 0) return;
        Vec3 old = deltaMovement;
        deltaMovement = new Vec3(old.x / 2 - x / length * strength, Math.min(0.4, old.y / 2 + strength), old.z / 2 - z / length * strength);
    }

    public ItemStack m_21205_() { return m_21120_(InteractionHand.MAIN_HAND); }
    public ItemStack m_21120_(InteractionHand hand) { return hands[hand.ordinal()]; }
    public void setItemInHand(InteractionHand hand, ItemStack stack) { hands[hand.ordinal()] = stack; }

    public void m_6672_(InteractionHand hand) {
        usingHand = hand;
        useTicks = m_21120_(hand).m_41720_().m_8105_(m_21120_(hand));
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this));
        for (MobEffectInstance instance : List.copyOf(effects.values())) {
            if (!instance.tick(this) && effects.get(instance.m_19544_()) == instance) {
                MinecraftForge.EVENT_BUS.post(new MobEffectEvent.Expired(this, instance));
                effects.remove(instance.m_19544_());
            }
        }
        if (usingHand != null && --useTicks <= 0) {
            InteractionHand hand = usingHand;
            usingHand = null;
            ItemStack stack = m_21120_(hand);
            ItemStack result = stack.m_41720_().m_5922_(stack, m_9236_(), this);
            if (result != stack) setItemInHand(hand, result);
        }
    }
}
