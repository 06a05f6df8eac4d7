// Stand-in for the host (Minecraft/Forge), not its code.
package net.minecraft.advancements;

import java.util.List;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;

/** An advancement: its criteria by name, each a trigger and, for inventory_changed, the items to hold. */
public record Advancement(ResourceLocation id, Map<String, Criterion> criteria) {
    public ResourceLocation m_138327_() { return id; }

    public record Criterion(String trigger, List<List<ResourceLocation>> items) {}
}
