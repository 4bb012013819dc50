package net.minecraft.item;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.inventory.EntityEquipmentSlot;

/** Stand-in for Minecraft 1.12.2's ItemArmor: an armour piece on an armour material. */
public class ItemArmor extends Item {
    private static final int[] MAX_DAMAGE_ARRAY = {13, 15, 16, 11};

    private final EntityEquipmentSlot armorType;
    // Not final here, unlike the host's: the mod's patcher rewrites them by reflection, and a
    // modern JVM refuses to clear a final modifier.
    public int field_77877_a;
    public float field_189415_e;
    private final ArmorMaterial material;

    public ItemArmor(ArmorMaterial material, int renderIndex, EntityEquipmentSlot slot) {
        this.material = material;
        this.armorType = slot;
        this.field_77877_a = material.func_78044_b(slot);
        this.field_189415_e = material.field_189417_k;
        func_77656_e(material.field_78048_f * MAX_DAMAGE_ARRAY[slot.func_188454_b()]);
        func_77625_d(1);
        func_77637_a(CreativeTabs.field_78037_j);
    }

    /** getEquipmentSlot */
    public EntityEquipmentSlot func_185083_B_() { return armorType; }

    /** getArmorMaterial */
    public ArmorMaterial func_82812_d() { return material; }

    /**
     * Stand-in for ItemArmor.ArmorMaterial. SRP adds its living and sentient materials to this enum
     * through Forge's EnumHelper at run time; a stand-in enum cannot grow, so they are declared here.
     */
    public enum ArmorMaterial {
        SRP_LIVING(1500, new int[] {5, 8, 10, 5}, 3.0F),
        SRP_SENTIENT(2000, new int[] {6, 10, 12, 6}, 4.0F);

        // Not final, as above: the patcher rewrites them.
        private int field_78048_f;
        private int[] field_78049_g;
        private float field_189417_k;

        ArmorMaterial(int maxDamageFactor, int[] reduction, float toughness) {
            this.field_78048_f = maxDamageFactor;
            this.field_78049_g = reduction;
            this.field_189417_k = toughness;
        }

        /** getDamageReductionAmount */
        public int func_78044_b(EntityEquipmentSlot slot) { return field_78049_g[slot.func_188454_b()]; }
    }
}
