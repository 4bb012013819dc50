package net.minecraft.block;

import net.minecraft.block.material.Material;

/** Stand-in for Minecraft 1.12.2's BlockCrops: a crop, broken instantly. */
public class BlockCrops extends Block {
    public BlockCrops() {
        super(Material.field_151585_k);
    }
}
