package com.jaltarex.parasiticbeast.items;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;

/**
 * Assimilated Slider — an assimilation, in the materials tab; one per stack.
 */
public class ItemAssimilatedSlider extends Item {

    public ItemAssimilatedSlider() {
        setRegistryName("parasiticbeast", "assimilated_slider");
        func_77655_b("parasiticbeast.assimilated_slider");
        func_77637_a(CreativeTabs.field_78035_l);
        func_77625_d(1);
    }
}
