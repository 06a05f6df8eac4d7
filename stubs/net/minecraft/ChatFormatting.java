// Stand-in for the host (Minecraft/Forge), not its code.
package net.minecraft;

public enum ChatFormatting {
    DARK_GRAY, LIGHT_PURPLE
}
