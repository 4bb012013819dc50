package net.minecraft.entity.ai.attributes;

import com.google.common.collect.Multimap;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

/** Stand-in for Minecraft 1.12.2's attribute map: an entity's attributes by name. */
public class AbstractAttributeMap {
    private final Map<String, IAttributeInstance> byName = new HashMap<>();

    /** registerAttribute */
    public IAttributeInstance func_111150_b(IAttribute attribute) {
        // Registering a name twice replaces its instance here, where vanilla's registerAttribute
        // throws IllegalArgumentException.
        IAttributeInstance instance = new ModifiableAttributeInstance(attribute);
        byName.put(attribute.func_111108_a(), instance);
        return instance;
    }

    @Nullable public IAttributeInstance func_111151_a(IAttribute attribute) { return byName.get(attribute.func_111108_a()); }

    /** removeAttributeModifiers */
    public void func_111148_a(Multimap<String, AttributeModifier> modifiers) {
        for (Map.Entry<String, AttributeModifier> e : modifiers.entries()) {
            IAttributeInstance instance = byName.get(e.getKey());
            if (instance != null) instance.func_111124_b(e.getValue());
        }
    }

    /** applyAttributeModifiers: each replaces the modifier with its UUID. */
    public void func_111147_b(Multimap<String, AttributeModifier> modifiers) {
        for (Map.Entry<String, AttributeModifier> e : modifiers.entries()) {
            IAttributeInstance instance = byName.get(e.getKey());
            if (instance != null) {
                instance.func_111124_b(e.getValue());
                instance.func_111121_a(e.getValue());
            }
        }
    }
}
