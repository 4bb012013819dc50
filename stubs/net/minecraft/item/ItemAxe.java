package net.minecraft.item;

import com.google.common.collect.ImmutableSet;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;

/** Stand-in for Minecraft 1.12.2's ItemAxe: an "axe" tool, fast on wood and plants, with the damage and speed it is given. */
public class ItemAxe extends ItemTool {
    protected ItemAxe(Item.ToolMaterial material, float damage, float speed) {
        super(material, ImmutableSet.of());
        this.field_77865_bY = damage;
        this.field_185065_c = speed;
        setHarvestLevel("axe", material.func_77996_d());
    }

    @Override
    public float func_150893_a(ItemStack stack, IBlockState state) {
        Material m = state.func_185904_a();
        return m != Material.field_151575_d && m != Material.field_151585_k && m != Material.field_151582_l
                ? super.func_150893_a(stack, state) : field_77864_a;
    }
}
