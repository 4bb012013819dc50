package com.jaltarex.parasiticbeast.recipes;

import com.jaltarex.parasiticbeast.items.ModItems;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.ShapelessOreRecipe;

/**
 * The four phaxel parts (pickaxe, axe, shovel and hoe) make a Phaxel that keeps
 * the highest Breaking Level of its components.
 */
public class RecipePhaxel extends ShapelessOreRecipe {

    public RecipePhaxel() {
        super(null, new ItemStack(ModItems.PHAXEL),
                ModItems.PHAXEL_PICKAXE, ModItems.PHAXEL_AXE, ModItems.PHAXEL_SHOVEL, ModItems.PHAXEL_HOE);
        setRegistryName("parasiticbeast", "phaxel");
    }

    @Override
    public ItemStack func_77572_b(InventoryCrafting inv) {
        return RecipePaxel.withHighestEfficiency(super.func_77572_b(inv), inv);
    }
}
