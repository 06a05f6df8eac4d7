// Stand-in for the host (Minecraft/Forge), not its code.
package net.minecraft.world.level.biome;

public class Biome {
    public final float temperature, downfall;
    public final BiomeSpecialEffects effects;

    private Biome(BiomeBuilder builder) {
        temperature = builder.temperature;
        downfall = builder.downfall;
        effects = builder.effects;
    }

    public static class BiomeBuilder {
        private float temperature, downfall;
        private BiomeSpecialEffects effects;

        public BiomeBuilder m_47609_(float value) { temperature = value; return this; }
        public BiomeBuilder m_47611_(float value) { downfall = value; return this; }
        public BiomeBuilder m_47603_(BiomeSpecialEffects value) { effects = value; return this; }
        public BiomeBuilder m_47605_(MobSpawnSettings value) { return this; }
        public BiomeBuilder m_47601_(BiomeGenerationSettings value) { return this; }
        public Biome m_47592_() { return new Biome(this); }
    }
}
