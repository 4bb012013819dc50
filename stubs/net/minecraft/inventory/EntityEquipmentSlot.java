package net.minecraft.inventory;

/** Stand-in for Minecraft 1.12.2's EntityEquipmentSlot: the hands and the four armour slots. */
public enum EntityEquipmentSlot {
    MAINHAND(0), OFFHAND(1), FEET(0), LEGS(1), CHEST(2), HEAD(3);

    private final int index;

    EntityEquipmentSlot(int index) {
        this.index = index;
    }

    /** getIndex: within the hands, or within the armour slots (feet 0 to head 3). */
    public int func_188454_b() {
        return index;
    }
}
