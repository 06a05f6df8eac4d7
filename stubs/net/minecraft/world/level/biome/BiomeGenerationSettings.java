// Stand-in for the host (Minecraft/Forge), not its code.
package net.minecraft.world.level.biome;

public class BiomeGenerationSettings {
    public static final BiomeGenerationSettings f_47777_ = new BiomeGenerationSettings();
}
