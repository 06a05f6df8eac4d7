// Stand-in for the host (Minecraft/Forge), not its code.
package net.minecraftforge.registries;

import java.util.Collection;
import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<T> {
    ResourceLocation getKey(T value);
    T getValue(ResourceLocation key);
    Collection<ResourceLocation> getKeys();
}
