package net.minecraft.entity.ai.attributes;

/** Stand-in for Minecraft 1.12.2's IAttribute: a named, clamped entity attribute. */
public interface IAttribute {
    /** getName */
    String func_111108_a();

    /** getDefaultValue */
    double func_111110_b();

    /** clampValue */
    double func_111109_a(double value);
}
