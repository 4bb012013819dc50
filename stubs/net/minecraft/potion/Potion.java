/*
 * Keeps attribute modifiers per effect but no effect behaviour of its own, such as performEffect.
 */
package net.minecraft.potion;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.attributes.AbstractAttributeMap;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.RegistryNamespaced;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.IForgeRegistryEntry;

/** Stand-in for Minecraft 1.12.2's Potion: an effect kind, with the attribute modifiers it holds while it lasts. */
public class Potion extends IForgeRegistryEntry.Impl<Potion> {
    public static final RegistryNamespaced<ResourceLocation, Potion> field_188414_b = (ForgeRegistry<Potion>) ForgeRegistries.POTIONS;

    private String name = "";
    private final Map<IAttribute, AttributeModifier> attributeModifiers = new LinkedHashMap<>();

    /**
     * Both arguments are dropped here, unlike Minecraft's Potion, which keeps them for isBadEffect
     * and getLiquidColor.
     */
    protected Potion(boolean isBadEffect, int liquidColor) {
    }

    /** setPotionName */
    public Potion func_76390_b(String name) {
        this.name = name;
        return this;
    }

    /** getName */
    public String func_76393_a() { return name; }

    /** registerPotionAttributeModifier */
    public Potion func_111184_a(IAttribute attribute, String uuid, double amount, int operation) {
        attributeModifiers.put(attribute, new AttributeModifier(UUID.fromString(uuid), name, amount, operation));
        return this;
    }

    /** removeAttributesModifiersFromEntity */
    public void func_111187_a(EntityLivingBase entity, AbstractAttributeMap map, int amplifier) {
        for (Map.Entry<IAttribute, AttributeModifier> e : attributeModifiers.entrySet()) {
            IAttributeInstance instance = map.func_111151_a(e.getKey());
            if (instance != null) instance.func_111124_b(e.getValue());
        }
    }

    /** applyAttributesModifiersToEntity: each modifier's amount times (amplifier + 1). */
    public void func_111185_a(EntityLivingBase entity, AbstractAttributeMap map, int amplifier) {
        for (Map.Entry<IAttribute, AttributeModifier> e : attributeModifiers.entrySet()) {
            IAttributeInstance instance = map.func_111151_a(e.getKey());
            if (instance == null) continue;
            AttributeModifier m = e.getValue();
            instance.func_111124_b(m);
            instance.func_111121_a(new AttributeModifier(m.func_111167_a(), name + " " + amplifier,
                    m.func_111164_d() * (amplifier + 1), m.func_111169_c()));
        }
    }

    @Override
    public String toString() {
        return String.valueOf(getRegistryName());
    }
}
