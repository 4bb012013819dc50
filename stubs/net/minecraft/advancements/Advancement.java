package net.minecraft.advancements;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import net.minecraft.util.ResourceLocation;

/** Stand-in for Minecraft 1.12.2's Advancement: an id and the names of its criteria. */
public class Advancement {
    private final ResourceLocation id;
    private final Set<String> criteria;

    public Advancement(ResourceLocation id, Set<String> criteria) {
        this.id = id;
        this.criteria = Collections.unmodifiableSet(new LinkedHashSet<>(criteria));
    }

    public ResourceLocation func_192067_g() {
        return id;
    }

    public Set<String> getCriteriaNames() {
        return criteria;
    }
}
