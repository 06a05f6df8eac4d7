package net.telvetor.genosmythos.biome;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeGenerationSettings;
import net.minecraft.world.level.biome.BiomeSpecialEffects;
import net.minecraft.world.level.biome.MobSpawnSettings;

public class SingularityBiome {
    /**
     * Key for "genosmythos:singularity" in the biome registry. It names the biome that create()
     * builds.
     */
    public static final ResourceKey<Biome> SINGULARITY_KEY = ResourceKey.m_135785_(
            Registries.f_256952_,
            new ResourceLocation("genosmythos", "singularity")
    );

    /**
     * Builds a biome with no generation features and no mob spawns. Every colour it sets is 0, so
     * fog, sky and water all share one value.
     */
    public static Biome create() {
        BiomeGenerationSettings genSettings = BiomeGenerationSettings.f_47777_; // Empty
        MobSpawnSettings spawns = new MobSpawnSettings.Builder().m_48381_();    // No mobs
        BiomeSpecialEffects effects = new BiomeSpecialEffects.Builder()
                .m_48019_(0)   // Fog color (black)
                .m_48034_(0)   // Water color
                .m_48037_(0)   // Water fog color
                .m_48040_(0)   // Sky color
                .m_48018_();    // Build the effects

        return new Biome.BiomeBuilder()
                .m_47609_(0.5F)          // Temperature
                .m_47611_(0.0F)          // Downfall
                .m_47603_(effects)       // Custom "void" colors
                .m_47605_(spawns)        // Empty mob spawns
                .m_47601_(genSettings)   // Empty terrain gen
                .m_47592_();             // Build the biome
    }
}
