// Stand-in for the host (Minecraft/Forge), not its code.
package net.minecraft.stats;

public record Stat<T>(StatType<T> type, T value) {
}
