/*
 * The block set is empty here; Minecraft's pickaxe lists stone, ores and more.
 */
package net.minecraft.item;

import com.google.common.collect.ImmutableSet;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;

/** Stand-in for Minecraft 1.12.2's ItemPickaxe: a "pickaxe" tool, fast on rock, iron and anvils. */
public class ItemPickaxe extends ItemTool {
    protected ItemPickaxe(Item.ToolMaterial material) {
        super(1.0F, -2.8F, material, ImmutableSet.of());
        setHarvestLevel("pickaxe", material.func_77996_d());
    }

    @Override
    public float func_150893_a(ItemStack stack, IBlockState state) {
        Material m = state.func_185904_a();
        return m != Material.field_151573_f && m != Material.field_151574_g && m != Material.field_151576_e
                ? super.func_150893_a(stack, state) : field_77864_a;
    }
}
