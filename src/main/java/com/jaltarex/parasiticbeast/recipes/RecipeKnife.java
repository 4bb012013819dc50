package com.jaltarex.parasiticbeast.recipes;

import com.jaltarex.parasiticbeast.items.ModItems;

import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.ShapelessOreRecipe;

/**
 * Shapeless: two parasite scales and a parasite tissue make a Knife.
 */
public class RecipeKnife extends ShapelessOreRecipe {

    public RecipeKnife() {
        super(null, new ItemStack(ModItems.KNIFE),
                ModItems.PARASITE_SCALE, ModItems.PARASITE_SCALE, ModItems.PARASITE_TISSUE);
        setRegistryName("parasiticbeast", "knife");
    }
}
