// Stand-in for the host (Minecraft/Forge), not its code.
package net.minecraftforge.api.distmarker;

public enum Dist {
    CLIENT, DEDICATED_SERVER
}
