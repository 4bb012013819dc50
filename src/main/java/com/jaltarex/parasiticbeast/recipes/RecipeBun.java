package com.jaltarex.parasiticbeast.recipes;

import com.jaltarex.parasiticbeast.items.ModItems;

import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.ShapelessOreRecipe;

/**
 * Shapeless: two parasite guts and a parasite tissue make a Bun.
 */
public class RecipeBun extends ShapelessOreRecipe {

    public RecipeBun() {
        super(null, new ItemStack(ModItems.BUN),
                ModItems.PARASITE_GUTS, ModItems.PARASITE_GUTS, ModItems.PARASITE_TISSUE);
        setRegistryName("parasiticbeast", "bun");
    }
}
