// Stand-in for the host (Minecraft/Forge), not its code.
package net.minecraft.world.damagesource;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final Holder<DamageType> type;
    /**
     * Keeps one entity, where the host tracks direct and causing entities separately.
     */
    private final Entity attacker;

    public DamageSource(Holder<DamageType> type) { this(type, null); }

    public DamageSource(Holder<DamageType> type, Entity attacker) {
        this.type = type;
        this.attacker = attacker;
    }

    public Holder<DamageType> typeHolder() { return type; }
    public Entity getEntity() { return attacker; }
}
