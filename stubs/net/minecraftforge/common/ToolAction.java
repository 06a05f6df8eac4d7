// Stand-in for the host (Minecraft/Forge), not its code.
package net.minecraftforge.common;

public record ToolAction(String name) {
}
