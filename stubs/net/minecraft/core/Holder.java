// Stand-in for the host (Minecraft/Forge), not its code.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

public interface Holder<T> {
    boolean m_203565_(ResourceKey<T> key);
    T value();
    ResourceKey<T> key();

    record Reference<T>(ResourceKey<T> key, T value) implements Holder<T> {
        @Override public boolean m_203565_(ResourceKey<T> other) { return key.equals(other); }
    }
}
