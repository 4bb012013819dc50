package com.jaltarex.parasiticbeast.items;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;

/**
 * Knife — a blade, in the combat tab; one per stack.
 */
public class ItemKnife extends Item {

    public ItemKnife() {
        setRegistryName("parasiticbeast", "knife");
        func_77655_b("parasiticbeast.knife");
        func_77637_a(CreativeTabs.field_78037_j);
        func_77625_d(1);
    }
}
