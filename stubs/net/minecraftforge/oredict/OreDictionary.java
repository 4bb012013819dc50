package net.minecraftforge.oredict;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

/** Stand-in for Forge's OreDictionary: stacks grouped under shared names. */
public class OreDictionary {
    private static final Map<String, NonNullList<ItemStack>> ORES = new LinkedHashMap<>();

    public static void registerOre(String name, ItemStack ore) {
        getOres(name).add(ore.func_77946_l());
    }

    /**
     * Forge's returned list is unmodifiable; this is the stored, mutable list.
     */
    public static NonNullList<ItemStack> getOres(String name) {
        return ORES.computeIfAbsent(name, n -> NonNullList.func_191196_a());
    }

    public static Set<String> getOreNames() {
        return ORES.keySet();
    }
}
