package net.minecraft.entity.ai.attributes;

import javax.annotation.Nullable;

/** Stand-in for Minecraft 1.12.2's RangedAttribute: an attribute clamped to a range. */
public class RangedAttribute implements IAttribute {
    private final String name;
    private final double defaultValue, min, max;

    /**
     * Vanilla throws if min > max or the default is out of range; not here.
     */
    public RangedAttribute(@Nullable IAttribute parent, String name, double defaultValue, double min, double max) {
        this.name = name;
        this.defaultValue = defaultValue;
        this.min = min;
        this.max = max;
    }

    @Override public String func_111108_a() { return name; }

    @Override public double func_111110_b() { return defaultValue; }

    @Override public double func_111109_a(double value) { return Math.max(min, Math.min(max, value)); }
}
