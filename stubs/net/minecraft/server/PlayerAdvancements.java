// Stand-in for the host (Minecraft/Forge), not its code.
package net.minecraft.server;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.AdvancementEvent;
import net.minecraftforge.registries.ForgeRegistries;

/** One player's progress; completing the last criterion posts AdvancementEarnEvent. */
public class PlayerAdvancements {
    private final ServerPlayer player;
    private final Map<Advancement, AdvancementProgress> progress = new HashMap<>();

    public PlayerAdvancements(ServerPlayer player) { this.player = player; }

    public AdvancementProgress m_135996_(Advancement advancement) { return progress.computeIfAbsent(advancement, AdvancementProgress::new); }

    public boolean m_135988_(Advancement advancement, String criterion) {
        AdvancementProgress state = m_135996_(advancement);
        boolean wasDone = state.m_8193_();
        if (!state.grant(criterion)) return false;
        // Unlike the host, earning an advancement here grants no rewards and announces nothing in
        // chat.
        if (!wasDone && state.m_8193_()) MinecraftForge.EVENT_BUS.post(new AdvancementEvent.AdvancementEarnEvent(player, advancement));
        return true;
    }

    /** The inventory_changed trigger: each such criterion is met once the player holds its items. */
    public void inventoryChanged() {
        for (Advancement advancement : player.f_8924_.m_129889_().all()) {
            advancement.criteria().forEach((name, criterion) -> {
                if (criterion.trigger().equals("minecraft:inventory_changed") && !m_135996_(advancement).isCriterionDone(name)
                        && criterion.items().stream().allMatch(this::holdsAny)) {
                    m_135988_(advancement, name);
                }
            });
        }
    }

    private boolean holdsAny(List<ResourceLocation> items) {
        return items.stream().anyMatch(id -> player.m_150109_().count(ForgeRegistries.ITEMS.getValue(id)) > 0);
    }
}
