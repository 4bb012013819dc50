package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/** Stand-in for Minecraft 1.12.2's EntityItem: a stack lying in the world. */
public class EntityItem extends Entity {
    private ItemStack item;
    private int pickupDelay;

    /**
     * Vanilla also gives the item a random yaw and motion; not here.
     */
    public EntityItem(World world, double x, double y, double z, ItemStack stack) {
        super(world);
        this.field_70130_N = 0.25F;
        this.field_70131_O = 0.25F;
        this.item = stack;
        func_70107_b(x, y, z);
    }

    public ItemStack func_92059_d() { return item; }

    /** setDefaultPickupDelay */
    public void func_174869_p() { pickupDelay = 10; }
}
