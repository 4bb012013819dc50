package com.jaltarex.parasiticbeast.items;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;

/**
 * Adaptation Codex — in the miscellaneous tab; one per stack.
 */
public class ItemAdaptationCodex extends Item {

    public ItemAdaptationCodex() {
        setRegistryName("parasiticbeast", "adaptation_codex");
        func_77655_b("parasiticbeast.adaptation_codex");
        func_77637_a(CreativeTabs.field_78026_f);
        func_77625_d(1);
    }
}
