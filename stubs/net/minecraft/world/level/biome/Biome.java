// Stand-in for the host (Minecraft/Forge), not its code.
package net.minecraft.world.level.biome;

public class Biome {
    public static class BiomeBuilder {
        /**
         * Setters ignore their value here; Minecraft's store it.
         */
        public BiomeBuilder m_47609_(float value) { return this; }
        public BiomeBuilder m_47611_(float value) { return this; }
        public BiomeBuilder m_47603_(BiomeSpecialEffects value) { return this; }
        public BiomeBuilder m_47605_(MobSpawnSettings value) { return this; }
        public BiomeBuilder m_47601_(BiomeGenerationSettings value) { return this; }
        public Biome m_47592_() { return new Biome(); }
    }
}
