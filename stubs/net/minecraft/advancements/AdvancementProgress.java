// Stand-in for the host (Minecraft/Forge), not its code.
package net.minecraft.advancements;

import java.util.HashSet;
import java.util.Set;

public class AdvancementProgress {
    private final Advancement advancement;
    private final Set<String> done = new HashSet<>();

    public AdvancementProgress(Advancement advancement) { this.advancement = advancement; }

    public boolean m_8193_() { return done.containsAll(advancement.criteria().keySet()); }
    public boolean isCriterionDone(String criterion) { return done.contains(criterion); }

    /** Marks a criterion met; false when it is unknown or was already met. */
    public boolean grant(String criterion) { return advancement.criteria().containsKey(criterion) && done.add(criterion); }
}
