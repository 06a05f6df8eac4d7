// Stand-in for the host (Minecraft/Forge), not its code.
package net.minecraft.world.level.biome;

public class BiomeSpecialEffects {
    public static class Builder {
        /**
         * Setters ignore their value here; Minecraft's store it.
         */
        public Builder m_48019_(int value) { return this; }
        public Builder m_48034_(int value) { return this; }
        public Builder m_48037_(int value) { return this; }
        public Builder m_48040_(int value) { return this; }
        public BiomeSpecialEffects m_48018_() { return new BiomeSpecialEffects(); }
    }
}
