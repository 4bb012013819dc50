package net.minecraft.inventory;

import javax.annotation.Nullable;

import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

/** Stand-in for Minecraft 1.12.2's InventoryCrafting: a width by height crafting grid. */
public class InventoryCrafting {
    private final NonNullList<ItemStack> stacks;

    public InventoryCrafting(@Nullable Container eventHandler, int width, int height) {
        this.stacks = NonNullList.func_191197_a(width * height, ItemStack.field_190927_a);
    }

    public int func_70302_i_() { return stacks.size(); }

    public ItemStack func_70301_a(int index) { return stacks.get(index); }

    /**
     * Vanilla also calls the container's onCraftMatrixChanged; the handler is ignored here.
     */
    public void func_70299_a(int index, ItemStack stack) { stacks.set(index, stack); }
}
