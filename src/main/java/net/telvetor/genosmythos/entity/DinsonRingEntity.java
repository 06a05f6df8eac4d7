/*
 * A short-lived entity placed at its caster's position. On the client it draws particle circles
 * every tick, and on the server it hurts and applies two effects to every living entity near it
 * except itself and its caster. The caster-taking constructor chains to the type-only one, places
 * the ring at the caster's coordinates and stores the caster UUID. NBT save and load carry that
 * UUID under the key CasterUUID. m_8119_ removes the entity once f_19797_ passes DURATION_TICKS,
 * and until then the server re-applies damage and effects on every tick.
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
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class DinsonRingEntity extends Entity {

    /**
     * Ring radius in blocks; it sets both the size of each particle circle and the half-width of
     * the square damage box on X and Z.
     */
    private static final float RADIUS = 2.5f;
    /**
     * Compared with a strict >, so the removal check first succeeds when f_19797_ is 39.
     */
    private static final int DURATION_TICKS = 38;
    /**
     * Points per circle; each step advances the angle by 2π/64, about 0.098 radians.
     */
    private static final int PARTICLE_COUNT = 64;
    /**
     * Stays null for rings built by the type-only constructor unless NBT load supplies it; while
     * null, the damage filter excludes only the ring itself.
     */
    private UUID casterUUID;

    public DinsonRingEntity(EntityType<? extends DinsonRingEntity> type, Level level) {
        super(type, level);
        this.f_19794_ = true; // No physics / block collision
    }

    public DinsonRingEntity(Level level, LivingEntity caster) {
        this(ModEntities.DINSON_RING.get(), level);
        this.m_6034_(caster.m_20185_(), caster.m_20186_(), caster.m_20189_());
        this.casterUUID = caster.m_20148_();
    }

    /**
     * Returns the rings whose stored caster UUID equals this one's, searching this entity's
     * bounding box grown by 50 blocks on each side; a null caster here matches nothing.
     */
    private List<DinsonRingEntity> getActiveRings() {
       return m_9236_().m_6443_(DinsonRingEntity.class, m_20191_().m_82400_(50), e -> e.casterUUID != null && e.casterUUID.equals(this.casterUUID));
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        // Three-plane ring particles (Client Side)
        if (m_9236_().f_46443_) {
            // This client pass runs before the lifetime check, so particles are still drawn on the
            // tick the entity is removed.
            double yCenter = this.m_20186_();
            
            // Draw Ring
            for (int i = 0; i < PARTICLE_COUNT; ++i) {
                // Angle in radians; i = 16 gives 2π·16/64 = π/2 ≈ 1.571, and i stops at 63, so the
                // last point sits one step short of 2π.
                double angle = (2 * Math.PI * i) / PARTICLE_COUNT;
                
                // Horizontal Plane
                double xOffsetH = RADIUS * Mth.m_14089_((float) angle);
                // Y offset stays zero so this circle lies flat at the entity's own height, with
                // the two Mth results placed on X and Z.
                double yOffsetH = 0;
                double zOffsetH = RADIUS * Mth.m_14031_((float) angle);
                m_9236_().m_7106_(ParticleTypes.f_123795_, 
                    this.m_20185_() + xOffsetH, 
                    yCenter + yOffsetH, 
                    this.m_20189_() + zOffsetH, 0, 0, 0);

                // Vertical Plane 1 (Y-Z plane)
                double xOffsetV1 = 0;
                // The same pair of Mth results goes on Y and Z with X fixed, so this circle stands
                // upright and reaches RADIUS above and below the entity.
                double yOffsetV1 = RADIUS * Mth.m_14089_((float) angle);
                double zOffsetV1 = RADIUS * Mth.m_14031_((float) angle);
                m_9236_().m_7106_(ParticleTypes.f_123795_, 
                    this.m_20185_() + xOffsetV1, 
                    yCenter + yOffsetV1, 
                    this.m_20189_() + zOffsetV1, 0, 0, 0);

                // Vertical Plane 2 (X-Y plane)
                double xOffsetV2 = RADIUS * Mth.m_14089_((float) angle);
                // Uses X and Y with Z fixed, standing at right angles to the Y-Z circle.
                double yOffsetV2 = RADIUS * Mth.m_14031_((float) angle);
                double zOffsetV2 = 0;
                m_9236_().m_7106_(ParticleTypes.f_123795_, 
                    this.m_20185_() + xOffsetV2, 
                    yCenter + yOffsetV2, 
                    this.m_20189_() + zOffsetV2, 0, 0, 0);
            }
        }

        // Check for death condition
        if (this.f_19797_ > DURATION_TICKS) {
            // The return after m_146870_ keeps the rest of the tick, including server damage, from
            // running on the removal tick.
            m_146870_();
            return;
        }

        // Continuous Particles (Client Side)
        if (m_9236_().f_46443_) {
            double yCenter = this.m_20186_();
             
            // Draw Ring (Repeats every tick for continuous effect)
            for (int i = 0; i < PARTICLE_COUNT; ++i) {
                double angle = (2 * Math.PI * i) / PARTICLE_COUNT;
                
                // Horizontal Plane
                double xOffsetH = RADIUS * Mth.m_14089_((float) angle);
                double yOffsetH = 0;
                double zOffsetH = RADIUS * Mth.m_14031_((float) angle);
                m_9236_().m_7106_(ParticleTypes.f_123795_, 
                    this.m_20185_() + xOffsetH, 
                    yCenter + yOffsetH, 
                    this.m_20189_() + zOffsetH, 0, 0, 0);

                // Vertical Plane (Y-Z plane)
                double xOffsetV = 0;
                double yOffsetV = RADIUS * Mth.m_14089_((float) angle);
                double zOffsetV = RADIUS * Mth.m_14031_((float) angle);
                m_9236_().m_7106_(ParticleTypes.f_123795_, 
                    this.m_20185_() + xOffsetV, 
                    yCenter + yOffsetV, 
                    this.m_20189_() + zOffsetV, 0, 0, 0);
            }

             
        } else {
             // Server-side interaction (Damage)
             // Damage all living entities within radius
             AABB area = new AABB(
                 this.m_20185_() - RADIUS, this.m_20186_() - 1, this.m_20189_() - RADIUS,
                 this.m_20185_() + RADIUS, this.m_20186_() + 1, this.m_20189_() + RADIUS
             );

             // The box is 2·RADIUS = 5 blocks across on X and Z but only 2 blocks tall, one above
             // and one below the entity, so its corners about 3.54 blocks out horizontally are
             // inside it. The filter drops the ring by its own UUID and the caster by casterUUID.
             List<LivingEntity> targets = m_9236_().m_6443_(LivingEntity.class, area, e -> 
                 e != null && 
                 !e.m_20148_().equals(this.m_20148_()) &&
                 (this.casterUUID == null || !e.m_20148_().equals(this.casterUUID))
             );
             
             // Runs on every server tick, so a target that stays inside receives m_6469_ with 5.0
             // each tick and has both 40-tick effects re-applied continuously.
             for (LivingEntity target : targets) {
                 target.m_6469_(m_9236_().m_269111_().m_269063_(), 5.0f);
                 // Apply Weakness and Slowness
                 target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 40, 0, true, true)); // Slowness I for 2 seconds
                 target.m_7292_(new MobEffectInstance(MobEffects.f_19599_, 40, 0, true, true)); // Weakness I for 2 seconds
             }
        }
    }

    @Override
    protected void m_8097_() {}

    @Override
    protected void m_7378_(CompoundTag tag) {
        // Loading skips the field when the key is absent, leaving casterUUID unchanged, which is
        // null for a fresh entity.
        if (tag.m_128403_("CasterUUID")) {
            this.casterUUID = tag.m_128342_("CasterUUID");
        }
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        // Writes the key only when a caster is set, matching the presence check on load, so a ring
        // without a caster round-trips as null.
        if (this.casterUUID != null) {
            tag.m_128362_("CasterUUID", this.casterUUID);
        }
    }

    /**
     * The spawn packet carries the entity itself but not casterUUID, which travels only through
     * NBT.
     */
    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return new ClientboundAddEntityPacket(this);
    }
}
