// Stand-in for the host (Minecraft/Forge), not its code.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import net.minecraft.advancements.Advancement;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.ModLoader;

/** The advancements from data/<ns>/advancements/*.json. */
public class ServerAdvancementManager {
    private final Map<ResourceLocation, Advancement> advancements = new LinkedHashMap<>();

    public ServerAdvancementManager() {
        ModLoader.dataFiles("advancements", ".json").forEach((id, file) -> {
            Map<String, Advancement.Criterion> criteria = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> entry : MinecraftServer.read(file).getAsJsonObject("criteria").entrySet()) {
                JsonObject criterion = entry.getValue().getAsJsonObject();
                List<List<ResourceLocation>> items = new ArrayList<>();
                if (criterion.has("conditions") && criterion.getAsJsonObject("conditions").has("items")) {
                    for (JsonElement predicate : criterion.getAsJsonObject("conditions").getAsJsonArray("items")) {
                        List<ResourceLocation> any = new ArrayList<>();
                        // Only each predicate's items list is read; its tag, count and other
                        // fields are ignored here, while the host applies them.
                        predicate.getAsJsonObject().getAsJsonArray("items").forEach(item -> any.add(new ResourceLocation(item.getAsString())));
                        items.add(any);
                    }
                }
                criteria.put(entry.getKey(), new Advancement.Criterion(criterion.get("trigger").getAsString(), items));
            }
            // Only criteria are kept; display, parent, rewards and requirements in the file are
            // ignored here.
            advancements.put(id, new Advancement(id, criteria));
        });
    }

    public Advancement m_136041_(ResourceLocation id) { return advancements.get(id); }
    public Collection<Advancement> all() { return advancements.values(); }
}
