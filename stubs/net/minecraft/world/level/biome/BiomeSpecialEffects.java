// Stand-in for the host (Minecraft/Forge), not its code.
package net.minecraft.world.level.biome;

public record BiomeSpecialEffects(int fog, int water, int waterFog, int sky) {
    public static class Builder {
        private int fog, water, waterFog, sky;

        public Builder m_48019_(int value) { fog = value; return this; }
        public Builder m_48034_(int value) { water = value; return this; }
        public Builder m_48037_(int value) { waterFog = value; return this; }
        public Builder m_48040_(int value) { sky = value; return this; }
        public BiomeSpecialEffects m_48018_() { return new BiomeSpecialEffects(fog, water, waterFog, sky); }
    }
}
