/*
 * A ring entity that trails its player caster and lasts 100 ticks. On the client it draws a wavy
 * particle circle; on the server it hurts and applies f_19597_ to nearby living entities each tick
 * and gives the caster f_19596_. Each tick it first checks its lifetime, then resolves the caster
 * through getCaster and eases toward the caster's mid-height, then branches on the client flag.
 * The caster UUID comes from the player constructor and is saved and loaded under CasterUUID.
 */
package net.telvetor.genosmythos.entity;

import java.util.List;
import java.util.UUID;

import net.telvetor.genosmythos.registry.ModEntities;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class TimeStoneRingEntity extends Entity {

    /**
     * Larger than the Dinson ring's 2.5, giving a damage box 7 blocks across on X and Z.
     */
    private static final float RADIUS = 3.5f;
    private static final int DURATION_TICKS = 100; // 5 Seconds
    private static final int PARTICLE_COUNT = 64;
    /**
     * Set only by the player constructor or by NBT load; getCaster returns null while it is null.
     */
    private UUID casterUUID;

    public TimeStoneRingEntity(EntityType<? extends TimeStoneRingEntity> type, Level level) {
        super(type, level);
        this.f_19794_ = true;
    }

    public TimeStoneRingEntity(Level level, Player caster) {
        this(ModEntities.TIME_STONE_RING.get(), level);
        this.m_6034_(caster.m_20185_(), caster.m_20186_(), caster.m_20189_());
        this.casterUUID = caster.m_20148_();
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        // The lifetime check comes before the follow step, so on the tick f_19797_ first exceeds
        // 100 the ring is removed without moving or acting.
        if (this.f_19797_ > DURATION_TICKS) {
            m_146870_();
            return;
        }

        // Follow Caster logic
        Player caster = getCaster();
        // The caster is looked up on every tick; when it cannot be found the ring stays where it
        // is but keeps drawing and damaging.
        if (caster != null) {
            // Smooth follow
            double followSpeed = 0.25; // 25% of the distance per tick
            double targetX = caster.m_20185_();
            // Target height is the caster's Y plus half of m_20206_, for example 64 + 1.8/2 =
            // 64.9.
            double targetY = caster.m_20186_() + (caster.m_20206_() / 2.0f);
            double targetZ = caster.m_20189_();
            
            // Example: with the target 4 blocks above, the ring rises 1 block this tick, then
            // 0.75, then about 0.56, closing 25% of the remaining gap each time without fully
            // reaching it.
            double dx = targetX - this.m_20185_();
            double dy = targetY - this.m_20186_();
            double dz = targetZ - this.m_20189_();

            this.m_6034_(
                this.m_20185_() + dx * followSpeed,
                this.m_20186_() + dy * followSpeed,
                this.m_20189_() + dz * followSpeed
            );
        }

        // Particles (Client)
        if (m_9236_().f_46443_) {
            double yCenter = this.m_20186_();
            
            for (int i = 0; i < PARTICLE_COUNT; ++i) {
                double angle = (2 * Math.PI * i) / PARTICLE_COUNT;
                
                // Horizontal Ring
                double xOffsetH = RADIUS * Mth.m_14089_((float) angle);
                double zOffsetH = RADIUS * Mth.m_14031_((float) angle);
                
                // Add some vertical undulation based on time
                float verticalRange = (caster != null) ? caster.m_20206_() : 1.8f;
                float oscillationSpeed = 0.1f;
                // Use existence ticks to oscillate. sine wave between -range/2 and +range/2
                double yOffsetH = Mth.m_14031_((float) (this.f_19797_ * oscillationSpeed + i)) * (verticalRange / 2.0); 

                // Alternate between two particle types
                if (i % 2 == 0) {
                     m_9236_().m_7106_(ParticleTypes.f_123744_, 
                        this.m_20185_() + xOffsetH, 
                        yCenter + yOffsetH, 
                        this.m_20189_() + zOffsetH, 0, 0, 0);
                } else {
                     m_9236_().m_7106_(ParticleTypes.f_123745_, 
                        this.m_20185_() + xOffsetH, 
                        yCenter + yOffsetH, 
                        this.m_20189_() + zOffsetH, 0, 0, 0);
                }
            }
        } else {
             // Server Logic: Damage & Slowness
             AABB area = new AABB(
                 this.m_20185_() - RADIUS, this.m_20186_() - 1, this.m_20189_() - RADIUS,
                 this.m_20185_() + RADIUS, this.m_20186_() + 1, this.m_20189_() + RADIUS
             );

             // The box is 7 blocks across but only ±1 around the ring's Y, which tracks the
             // caster's mid-height; the filter spares the ring and the caster by UUID.
             List<LivingEntity> targets = m_9236_().m_6443_(LivingEntity.class, area, e -> 
                 e != null && 
                 !e.m_20148_().equals(this.m_20148_()) &&
                 (this.casterUUID == null || !e.m_20148_().equals(this.casterUUID))
             );
             
             // Each server tick deals 2.0 through m_6469_ and re-applies f_19597_ at amplifier 4
             // for 40 ticks, so the effect does not lapse while a target stays inside.
             for (LivingEntity target : targets) {
                 target.m_6469_(m_9236_().m_269111_().m_269233_(), 2.0f); // Slight damage
                 target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 40, 4, true, true)); // Slowness 5
             }
             
             // Apply Haste 5 to Caster
             if (caster != null) {
                 // Refreshed every tick at any distance while the caster can be found, so the
                 // effect lasts up to 40 ticks after the last refresh.
                 caster.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 40, 4, true, true)); // Haste 5
             }
        }
    }

    /**
     * Resolves the caster through m_46003_ on the current level on each call, and returns null
     * without a lookup when no UUID is stored.
     */
    private Player getCaster() {
        if (casterUUID == null) return null;
        return m_9236_().m_46003_(casterUUID);
    }

    @Override
    protected void m_8097_() {}

    @Override
    protected void m_7378_(CompoundTag tag) {
        // A missing key leaves casterUUID untouched.
        if (tag.m_128403_("CasterUUID")) {
            this.casterUUID = tag.m_128342_("CasterUUID");
        }
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        // Mirrors the read side, writing the key only when a caster is set.
        if (this.casterUUID != null) {
            tag.m_128362_("CasterUUID", this.casterUUID);
        }
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return new ClientboundAddEntityPacket(this);
    }
}
