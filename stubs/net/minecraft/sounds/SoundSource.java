// Stand-in for the host (Minecraft/Forge), not its code.
package net.minecraft.sounds;

public enum SoundSource {
    BLOCKS
}
