package net.minecraftforge.oredict;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

/**
 * Stand-in for Forge's ShapelessOreRecipe: each ingredient (an Item, or an ore dictionary name) takes
 * one stack of the grid, anywhere, and the grid holds nothing else.
 */
public class ShapelessOreRecipe extends IForgeRegistryEntry.Impl<IRecipe> implements IRecipe {
    protected ItemStack output;
    private final List<Predicate<ItemStack>> input = new ArrayList<>();

    /**
     * group is ignored here; Forge keeps it and returns it from getGroup().
     */
    public ShapelessOreRecipe(@Nullable ResourceLocation group, ItemStack result, Object... recipe) {
        this.output = result.func_77946_l();
        for (Object ingredient : recipe) {
            if (ingredient instanceof Item) {
                input.add(stack -> stack.func_77973_b() == ingredient);
            } else if (ingredient instanceof String) {
                input.add(stack -> OreDictionary.getOres((String) ingredient).stream().anyMatch(ore -> ore.func_77969_a(stack)));
            } else {
                // Forge also accepts ItemStack, Block and Ingredient ingredients, which throw
                // here.
                throw new IllegalArgumentException("Invalid shapeless ore recipe ingredient: " + ingredient);
            }
        }
    }

    @Override
    public boolean func_77569_a(InventoryCrafting inv, World world) {
        List<ItemStack> stacks = new ArrayList<>();
        for (int i = 0; i < inv.func_70302_i_(); i++) {
            if (!inv.func_70301_a(i).func_190926_b()) stacks.add(inv.func_70301_a(i));
        }
        return stacks.size() == input.size() && matchFrom(stacks, 0, new boolean[input.size()]);
    }

    /** Gives each stack from index on an unused ingredient that takes it, trying every choice. */
    private boolean matchFrom(List<ItemStack> stacks, int index, boolean[] used) {
        if (index == stacks.size()) return true;
        for (int i = 0; i < input.size(); i++) {
            if (used[i] || !input.get(i).test(stacks.get(index))) continue;
            used[i] = true;
            if (matchFrom(stacks, index + 1, used)) return true;
            used[i] = false;
        }
        return false;
    }

    @Override
    public ItemStack func_77572_b(InventoryCrafting inv) { return output.func_77946_l(); }

    @Override
    public boolean func_194133_a(int width, int height) { return width * height >= input.size(); }

    @Override
    public ItemStack func_77571_b() { return output; }
}
