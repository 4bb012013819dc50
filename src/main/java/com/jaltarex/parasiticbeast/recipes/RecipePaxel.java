package com.jaltarex.parasiticbeast.recipes;

import com.jaltarex.parasiticbeast.items.ModItems;
import com.jaltarex.parasiticbeast.mining.EfficiencyHelper;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.ShapelessOreRecipe;

/**
 * Phaxel pickaxe, axe and shovel, anywhere in the grid, make a Paxel that keeps
 * the highest Breaking Level of its components.
 */
public class RecipePaxel extends ShapelessOreRecipe {

    public RecipePaxel() {
        super(null, new ItemStack(ModItems.PAXEL),
                ModItems.PHAXEL_PICKAXE, ModItems.PHAXEL_AXE, ModItems.PHAXEL_SHOVEL);
        setRegistryName("parasiticbeast", "paxel");
    }

    @Override
    public ItemStack func_77572_b(InventoryCrafting inv) {
        return withHighestEfficiency(super.func_77572_b(inv), inv);
    }

    /** Sets the result's Breaking Level to the highest one among the grid's non-empty stacks. */
    static ItemStack withHighestEfficiency(ItemStack result, InventoryCrafting inv) {
        int highest = EfficiencyHelper.BASE_EFFICIENCY;
        for (int i = 0; i < inv.func_70302_i_(); i++) {
            ItemStack stack = inv.func_70301_a(i);
            if (!stack.func_190926_b()) {
                highest = Math.max(highest, EfficiencyHelper.getEfficiency(stack));
            }
        }
        EfficiencyHelper.setEfficiency(result, highest);
        return result;
    }
}
