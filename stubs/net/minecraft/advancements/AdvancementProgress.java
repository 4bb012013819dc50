package net.minecraft.advancements;

import java.util.HashSet;
import java.util.Set;

/** Stand-in for Minecraft 1.12.2's AdvancementProgress: which criteria of one advancement have been granted. */
public class AdvancementProgress {
    private final Advancement advancement;
    private final Set<String> granted = new HashSet<>();

    public AdvancementProgress(Advancement advancement) {
        this.advancement = advancement;
    }

    /**
     * Requirement groups are ignored: every criterion is needed, unlike vanilla's OR groups.
     */
    public boolean func_192105_a() {
        Set<String> criteria = advancement.getCriteriaNames();
        return !criteria.isEmpty() && granted.containsAll(criteria);
    }

    public boolean func_192109_a(String criterion) {
        return advancement.getCriteriaNames().contains(criterion) && granted.add(criterion);
    }
}
