// Stand-in for the host (Minecraft/Forge), not its code.
package net.minecraft.util;

public class Mth {
    public static float m_14031_(float radians) { return (float) Math.sin(radians); }
    public static float m_14089_(float radians) { return (float) Math.cos(radians); }
}
