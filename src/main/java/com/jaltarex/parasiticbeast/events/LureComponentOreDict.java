package com.jaltarex.parasiticbeast.events;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.oredict.OreDictionary;

/**
 * Registers every lure component item that exists ({@code srparasites:lurecomponent1} .. {@code lurecomponent6})
 * under the single shared ore dictionary name {@link #ORE_DICT_NAME}, so recipes can accept any of them
 * interchangeably. Components that aren't registered are skipped.
 */
public class LureComponentOreDict {

    public static final String ORE_DICT_NAME = "srpLureComponentAny";

    public static void registerOreDictEntries() {
        // The inclusive bounds cover lurecomponent1 through lurecomponent6.
        for (int i = 1; i <= 6; i++) {
            ResourceLocation registryName = new ResourceLocation("srparasites", "lurecomponent" + i);
            Item item = Item.field_150901_e.func_82594_a(registryName);
            // A null lookup is skipped, so any subset of the six may be present.
            if (item != null) {
                OreDictionary.registerOre(ORE_DICT_NAME, new ItemStack(item));
            }
        }
    }
}
