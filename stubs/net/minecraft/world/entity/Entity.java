// Stand-in for the host (Minecraft/Forge), not its code.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class Entity {
    private final EntityType<?> type;
    private Level level;
    public boolean f_19794_, f_19812_;
    public int f_19797_;
    private double x, y, z;
    private float yaw, pitch;
    private UUID uuid = UUID.randomUUID();
    private boolean removed, invulnerable;
    private int fireTicks;
    private CompoundTag persistentData = new CompoundTag();
    public Vec3 deltaMovement = new Vec3(0, 0, 0);

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        m_8097_();
    }

    public Level m_9236_() { return level; }
    public Level m_20193_() { return level; }
    public void setLevel(Level level) { this.level = level; }
    public EntityType<?> m_6095_() { return type; }
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public void m_6034_(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public float m_146908_() { return yaw; }
    public float m_146909_() { return pitch; }
    public void setRot(float yaw, float pitch) { this.yaw = yaw; this.pitch = pitch; }
    public BlockPos m_20183_() { return BlockPos.containing(x, y, z); }
    public UUID m_20148_() { return uuid; }
    public boolean m_6084_() { return !removed; }
    public boolean isRemoved() { return removed; }
    public CompoundTag getPersistentData() { return persistentData; }
    /**
     * Always false here; the host compares teams.
     */
    public boolean m_7307_(Entity other) { return false; }
    /**
     * Registry path here; the host gives the custom name or the type's translated name.
     */
    public Component m_7755_() { return Component.m_237113_(ForgeRegistries.ENTITY_TYPES.getKey(type).getPath()); }
    public DamageSources m_269291_() { return level.m_269111_(); }

    public void m_146870_() {
        removed = true;
        level.removeEntity(this);
    }

    public AABB m_20191_() { return new AABB(x - type.width / 2, y, z - type.width / 2, x + type.width / 2, y + type.height, z + type.width / 2); }
    public float m_20206_() { return type.height; }
    /**
     * Fixed at 0.85 of height; the host lets types differ, so a player's eyes sit at 1.62, not
     * 1.53.
     */
    public float m_20192_() { return type.height * 0.85F; }
    public Vec3 m_20299_(float partialTick) { return new Vec3(x, y + m_20192_(), z); }

    public Vec3 m_20154_() {
        double yawRad = Math.toRadians(yaw), pitchRad = Math.toRadians(pitch);
        return new Vec3(-Math.sin(yawRad) * Math.cos(pitchRad), -Math.sin(pitchRad), Math.cos(yawRad) * Math.cos(pitchRad));
    }

    public double m_20275_(double ox, double oy, double oz) { return (x - ox) * (x - ox) + (y - oy) * (y - oy) + (z - oz) * (z - oz); }
    public double m_20280_(Entity other) { return m_20275_(other.x, other.y, other.z); }
    public boolean m_20069_() { return level.m_8055_(m_20183_()).m_60713_(Blocks.WATER); }
    public boolean m_6060_() { return fireTicks > 0; }
    public void m_20254_(int seconds) { fireTicks = Math.max(fireTicks, seconds * 20); }
    public void m_20095_() { fireTicks = 0; }
    public void m_20331_(boolean value) { invulnerable = value; }
    public boolean isInvulnerable() { return invulnerable; }
    public void m_5997_(double dx, double dy, double dz) { deltaMovement = deltaMovement.m_82549_(new Vec3(dx, dy, dz)); }

    /** One tick: the level has already counted f_19797_ up. */
    public void m_8119_() {
        // Only counts fire down; the host's tick also deals fire damage and lets water put it out.
        if (fireTicks > 0) fireTicks--;
    }

    protected void m_8097_() {}
    protected void m_7378_(CompoundTag tag) {}
    protected void m_7380_(CompoundTag tag) {}

    /** Saves the entity as the host writes it to disk: its UUID, invulnerable flag, Forge's data and own data. */
    public CompoundTag save() {
        CompoundTag tag = new CompoundTag();
        // Position, motion, rotation and fire go unsaved here, unlike the host.
        tag.m_128362_("UUID", uuid);
        tag.m_128379_("Invulnerable", invulnerable);
        tag.m_128365_("ForgeData", persistentData.copy());
        m_7380_(tag);
        return tag;
    }

    public void load(CompoundTag tag) {
        if (tag.m_128403_("UUID")) uuid = tag.m_128342_("UUID");
        invulnerable = tag.m_128471_("Invulnerable");
        persistentData = tag.m_128469_("ForgeData").copy();
        m_7378_(tag);
    }

    public Packet<ClientGamePacketListener> m_5654_() { return new ClientboundAddEntityPacket(this); }
}
