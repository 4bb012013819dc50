package net.minecraft.block.material;

/** Stand-in for Minecraft 1.12.2's Material: the kind of substance a block is made of. */
public class Material {
    public static final Material field_151579_a = new Material(false); // AIR
    public static final Material field_151577_b = new Material(true);  // GRASS
    public static final Material field_151578_c = new Material(true);  // GROUND
    public static final Material field_151575_d = new Material(true);  // WOOD
    public static final Material field_151576_e = new Material(true);  // ROCK
    public static final Material field_151573_f = new Material(true);  // IRON
    public static final Material field_151574_g = new Material(true);  // ANVIL
    public static final Material field_151584_j = new Material(true);  // LEAVES
    public static final Material field_151585_k = new Material(false); // PLANTS
    public static final Material field_151582_l = new Material(false); // VINE
    public static final Material field_151580_n = new Material(true);  // CLOTH
    public static final Material field_151595_p = new Material(true);  // SAND
    public static final Material field_151589_v = new Material(true);  // CORAL
    public static final Material field_151588_w = new Material(true);  // ICE
    public static final Material field_151598_x = new Material(true);  // PACKED_ICE
    public static final Material field_151597_y = new Material(false); // SNOW
    public static final Material field_151596_z = new Material(true);  // CRAFTED_SNOW
    public static final Material field_151570_A = new Material(true);  // CACTUS
    public static final Material field_151571_B = new Material(true);  // CLAY
    public static final Material field_151572_C = new Material(true);  // GOURD

    private final boolean solid;

    /**
     * Takes solidity in place of vanilla's map colour and keeps no other material properties.
     */
    public Material(boolean solid) {
        this.solid = solid;
    }

    /** isSolid */
    public boolean func_76220_a() {
        return solid;
    }
}
