package net.minecraft.entity.player;

import java.util.Arrays;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

/** Stand-in for Minecraft 1.12.2's InventoryPlayer: 36 main slots, 4 armour slots and the offhand. */
public class InventoryPlayer {
    public final NonNullList<ItemStack> field_70462_a = NonNullList.func_191197_a(36, ItemStack.field_190927_a);
    public final NonNullList<ItemStack> field_70460_b = NonNullList.func_191197_a(4, ItemStack.field_190927_a);
    public final NonNullList<ItemStack> field_184439_c = NonNullList.func_191197_a(1, ItemStack.field_190927_a);
    private final List<NonNullList<ItemStack>> allInventories = Arrays.asList(field_70462_a, field_70460_b, field_184439_c);
    public int field_70461_c;
    public EntityPlayer field_70458_d;

    public InventoryPlayer(EntityPlayer player) {
        this.field_70458_d = player;
    }

    public ItemStack func_70448_g() { return field_70462_a.get(field_70461_c); }

    public int func_70302_i_() { return 41; }

    public ItemStack func_70301_a(int index) {
        for (NonNullList<ItemStack> list : allInventories) {
            if (index < list.size()) return list.get(index);
            index -= list.size();
        }
        return ItemStack.field_190927_a;
    }

    public void func_70299_a(int index, ItemStack stack) {
        for (NonNullList<ItemStack> list : allInventories) {
            if (index < list.size()) {
                list.set(index, stack);
                return;
            }
            index -= list.size();
        }
    }

    /** getInventoryStackLimit */
    public int func_70297_j_() { return 64; }

    /**
     * addItemStackToInventory: fills matching main stacks, then empty ones, each up to the smaller of
     * the item's max stack and the inventory's limit; true once the whole stack went in.
     */
    public boolean func_70441_a(ItemStack stack) {
        if (stack.func_190926_b()) return false;
        // Vanilla first tries to merge into the held slot and then the offhand before the main
        // slots, and a creative player absorbs any leftover; here only main slots are used.
        for (int pass = 0; pass < 2 && !stack.func_190926_b(); pass++) {
            for (int i = 0; i < field_70462_a.size() && !stack.func_190926_b(); i++) {
                ItemStack slot = field_70462_a.get(i);
                boolean fits = pass == 0 ? slot.func_77969_a(stack) && ItemStack.func_77970_a(slot, stack) : slot.func_190926_b();
                if (!fits) continue;
                if (slot.func_190926_b()) {
                    slot = stack.func_77946_l();
                    slot.func_190920_e(0);
                    field_70462_a.set(i, slot);
                }
                int room = Math.min(stack.func_77976_d(), func_70297_j_()) - slot.func_190916_E();
                int moved = Math.min(room, stack.func_190916_E());
                slot.func_190917_f(moved);
                stack.func_190918_g(moved);
            }
        }
        return stack.func_190926_b();
    }

    /** copyInventory */
    public void func_70455_b(InventoryPlayer other) {
        for (int i = 0; i < func_70302_i_(); i++) func_70299_a(i, other.func_70301_a(i).func_77946_l());
        field_70461_c = other.field_70461_c;
    }

    /** dropAllItems */
    public void func_70436_m() {
        for (NonNullList<ItemStack> list : allInventories) {
            for (int i = 0; i < list.size(); i++) {
                if (!list.get(i).func_190926_b()) {
                    field_70458_d.func_146097_a(list.get(i), true, false);
                    list.set(i, ItemStack.field_190927_a);
                }
            }
        }
    }
}
