package com.jaltarex.parasiticbeast.recipes;

import com.jaltarex.parasiticbeast.items.ModItems;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.ShapelessOreRecipe;

/**
 * A Paxel and the phaxel hoe make a Phaxel that keeps the higher Breaking Level
 * of the two.
 */
public class RecipePhaxelFromPaxel extends ShapelessOreRecipe {

    public RecipePhaxelFromPaxel() {
        super(null, new ItemStack(ModItems.PHAXEL), ModItems.PAXEL, ModItems.PHAXEL_HOE);
        setRegistryName("parasiticbeast", "phaxel_from_paxel");
    }

    @Override
    public ItemStack func_77572_b(InventoryCrafting inv) {
        return RecipePaxel.withHighestEfficiency(super.func_77572_b(inv), inv);
    }
}
