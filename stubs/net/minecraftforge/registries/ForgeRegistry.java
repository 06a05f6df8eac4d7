// Stand-in for the host (Minecraft/Forge), not its code.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** Real: values by id, in registration order, and ids by value. */
public class ForgeRegistry<T> implements IForgeRegistry<T>, Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> ids = new IdentityHashMap<>();

    public ForgeRegistry(ResourceKey<? extends Registry<T>> key) { this.key = key; }

    public ResourceKey<? extends Registry<T>> key() { return key; }

    /**
     * Replaces a value under a reused id; Forge throws on a reused id or value instead.
     */
    public <V extends T> V register(ResourceLocation id, V value) {
        T old = byId.put(id, value);
        if (old != null) ids.remove(old);
        ids.put(value, id);
        return value;
    }

    /** Forgets every entry outside the host's own namespace, for a fresh load of the mod. */
    public void clearModEntries() {
        // Forge's registries offer no such reset; it exists only in this stub.
        byId.keySet().removeIf(id -> !id.getNamespace().equals("minecraft"));
        ids.values().removeIf(id -> !id.getNamespace().equals("minecraft"));
    }

    @Override public ResourceLocation getKey(T value) { return ids.get(value); }
    @Override public T getValue(ResourceLocation id) { return byId.get(id); }
    @Override public Collection<ResourceLocation> getKeys() { return byId.keySet(); }

    @Override
    public Holder<T> m_246971_(ResourceKey<T> entry) {
        T value = byId.get(entry.m_135782_());
        if (value == null) throw new IllegalStateException("Missing key in " + key + ": " + entry);
        return new Holder.Reference<>(entry, value);
    }
}
