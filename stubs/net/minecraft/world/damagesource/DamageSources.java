// Stand-in for the host (Minecraft/Forge), not its code.
package net.minecraft.world.damagesource;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

/** The host's own damage sources, from its damage type registry. */
public class DamageSources {
    public static final ResourceKey<Registry<DamageType>> REGISTRY = ResourceKey.m_135788_(new ResourceLocation("damage_type"));
    private final Registry<DamageType> types;

    /**
     * Takes the registry itself, not the host's RegistryAccess, and builds each source per call
     * rather than once.
     */
    public DamageSources(Registry<DamageType> types) { this.types = types; }

    private DamageSource source(String name, Player attacker) {
        return new DamageSource(types.m_246971_(ResourceKey.m_135785_(REGISTRY, new ResourceLocation(name))), attacker);
    }

    public DamageSource m_269063_() { return source("generic", null); }
    public DamageSource m_269233_() { return source("magic", null); }
    public DamageSource m_269075_(Player player) { return source("player_attack", player); }
}
