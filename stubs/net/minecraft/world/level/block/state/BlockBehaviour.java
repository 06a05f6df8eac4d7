// Stand-in for the host (Minecraft/Forge), not its code.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;

public abstract class BlockBehaviour {
    public final Properties properties;

    protected BlockBehaviour(Properties properties) { this.properties = properties; }

    public static class Properties {
        public float hardness;
        public boolean requiresCorrectTool;
        public MapColor mapColor = MapColor.NONE;
        public PushReaction pushReaction = PushReaction.NORMAL;

        public static Properties m_284310_() { return new Properties(); }

        public static Properties m_60926_(Block block) {
            Properties from = block.properties, copy = new Properties();
            copy.hardness = from.hardness;
            copy.requiresCorrectTool = from.requiresCorrectTool;
            copy.mapColor = from.mapColor;
            copy.pushReaction = from.pushReaction;
            return copy;
        }

        /**
         * Resistance is ignored here; Minecraft stores it as explosion resistance.
         */
        public Properties m_60913_(float hardness, float resistance) { this.hardness = hardness; return this; }
        public Properties m_60999_() { requiresCorrectTool = true; return this; }
        public Properties m_284180_(MapColor color) { mapColor = color; return this; }
        public Properties m_278166_(PushReaction reaction) { pushReaction = reaction; return this; }
    }
}
