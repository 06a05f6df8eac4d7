// Stand-in for the host (Minecraft/Forge), not its code.
package net.minecraft.world.level.material;

public class MapColor {
    public static final MapColor NONE = new MapColor(), f_283927_ = new MapColor();
}
