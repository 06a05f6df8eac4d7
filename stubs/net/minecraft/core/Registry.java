// Stand-in for the host (Minecraft/Forge), not its code.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

/** A registry of values by id; getHolderOrThrow throws when the key is absent. */
public interface Registry<T> {
    Holder<T> m_246971_(ResourceKey<T> key);
}
