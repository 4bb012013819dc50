package com.jaltarex.parasiticbeast.items;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;

/**
 * Bun — a blade, in the combat tab; one per stack.
 */
public class ItemBun extends Item {

    public ItemBun() {
        setRegistryName("parasiticbeast", "bun");
        func_77655_b("parasiticbeast.bun");
        func_77637_a(CreativeTabs.field_78037_j);
        func_77625_d(1);
    }
}
