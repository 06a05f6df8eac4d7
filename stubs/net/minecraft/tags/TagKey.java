// Stand-in for the host (Minecraft/Forge), not its code.
package net.minecraft.tags;

import java.util.Set;

/** A tag and its members. */
public record TagKey<T>(String name, Set<T> members) {
}
