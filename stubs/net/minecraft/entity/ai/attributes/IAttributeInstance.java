package net.minecraft.entity.ai.attributes;

import java.util.UUID;

import javax.annotation.Nullable;

/** Stand-in for Minecraft 1.12.2's IAttributeInstance: an entity's value of one attribute. */
public interface IAttributeInstance {
    IAttribute func_111123_a();

    double func_111125_b();

    void func_111128_a(double baseValue);

    @Nullable AttributeModifier func_111127_a(UUID id);

    /** applyModifier: refuses a second modifier with the same UUID. */
    void func_111121_a(AttributeModifier modifier);

    void func_111124_b(AttributeModifier modifier);

    double func_111126_e();
}
