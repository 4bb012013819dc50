package net.minecraft.advancements;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Minecraft 1.12.2's PlayerAdvancements: one player's progress on each advancement. */
public class PlayerAdvancements {
    private final Map<Advancement, AdvancementProgress> progress = new HashMap<>();

    /**
     * No player or save file: progress stays in memory, unlike vanilla.
     */
    public PlayerAdvancements() {
    }

    public AdvancementProgress func_192747_a(Advancement advancement) {
        return progress.computeIfAbsent(advancement, AdvancementProgress::new);
    }

    public boolean func_192750_a(Advancement advancement, String criterion) {
        return func_192747_a(advancement).func_192109_a(criterion);
    }
}
