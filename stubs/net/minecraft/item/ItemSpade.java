package net.minecraft.item;

import com.google.common.collect.ImmutableSet;

import net.minecraft.init.Blocks;

/** Stand-in for Minecraft 1.12.2's ItemSpade: a "shovel" tool, fast on soil. */
public class ItemSpade extends ItemTool {
    public ItemSpade(Item.ToolMaterial material) {
        super(1.5F, -3.0F, material, ImmutableSet.of(Blocks.field_150349_c, Blocks.field_150346_d, Blocks.field_150458_ak));
        setHarvestLevel("shovel", material.func_77996_d());
    }
}
