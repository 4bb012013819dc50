package net.minecraft.item.crafting;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/** Stand-in for Minecraft 1.12.2's CraftingManager: finds what a crafting grid makes. */
public class CraftingManager {
    /** findMatchingResult: the first registered recipe that matches, or an empty stack. */
    public static ItemStack func_82787_a(InventoryCrafting grid, World world) {
        for (IRecipe recipe : ForgeRegistries.RECIPES.getValuesCollection()) {
            if (recipe.func_77569_a(grid, world)) return recipe.func_77572_b(grid);
        }
        return ItemStack.field_190927_a;
    }
}
