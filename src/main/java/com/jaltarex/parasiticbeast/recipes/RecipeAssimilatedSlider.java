package com.jaltarex.parasiticbeast.recipes;

import com.jaltarex.parasiticbeast.events.LureComponentOreDict;
import com.jaltarex.parasiticbeast.items.ModItems;

import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.ShapelessOreRecipe;

/**
 * Shapeless: any SRP lure component, a parasite brain and parasitic blood make
 * an Assimilated Slider.
 */
public class RecipeAssimilatedSlider extends ShapelessOreRecipe {

    public RecipeAssimilatedSlider() {
        super(null, new ItemStack(ModItems.ASSIMILATED_SLIDER),
                LureComponentOreDict.ORE_DICT_NAME, ModItems.PARASITE_BRAIN, ModItems.PARASITIC_BLOOD);
        setRegistryName("parasiticbeast", "assimilated_slider");
    }
}
