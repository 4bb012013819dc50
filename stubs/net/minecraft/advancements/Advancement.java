package net.minecraft.advancements;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/** Stand-in for Minecraft 1.12.2's Advancement: the names of its criteria. */
public class Advancement {
    private final Set<String> criteria;

    public Advancement(Set<String> criteria) {
        this.criteria = Collections.unmodifiableSet(new LinkedHashSet<>(criteria));
    }

    public Set<String> getCriteriaNames() {
        return criteria;
    }
}
