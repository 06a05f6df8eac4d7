// Stand-in for the host (Minecraft/Forge), not its code.
package net.minecraftforge.common;

public class ToolActions {
    public static final ToolAction SWORD_SWEEP = new ToolAction("sword_sweep");
}
