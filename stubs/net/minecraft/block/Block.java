package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.Item;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** Stand-in for Minecraft 1.12.2's Block with Forge's harvest tools: material, hardness and the item it drops. */
public class Block {
    private final Material material;
    private final Item item = new Item();
    private float hardness;
    private String harvestTool;
    private int harvestLevel = -1;
    private final IBlockState defaultState = new IBlockState() {
        @Override public Block func_177230_c() { return Block.this; }

        @Override public Material func_185904_a() { return material; }

        @Override public float func_185887_b(World world, BlockPos pos) { return hardness; }
    };

    public Block(Material material) {
        this.material = material;
    }

    /** setHardness */
    public Block func_149711_c(float hardness) {
        this.hardness = hardness;
        return this;
    }

    /** getDefaultState */
    public IBlockState func_176223_P() {
        return defaultState;
    }

    /** getItemDropped */
    public Item func_180660_a(IBlockState state, java.util.Random rand, int fortune) {
        // Gives its own separate Item, not the block's item as in vanilla.
        return item;
    }

    public void setHarvestLevel(String toolClass, int level) {
        this.harvestTool = toolClass;
        this.harvestLevel = level;
    }

    public String getHarvestTool(IBlockState state) {
        return harvestTool;
    }

    public int getHarvestLevel(IBlockState state) {
        return harvestLevel;
    }

    public boolean isToolEffective(String type, IBlockState state) {
        Material m = state.func_185904_a();
        // Pickaxes are effective on rock, iron and anvil even with no harvest tool set, unlike
        // Forge.
        if ("pickaxe".equals(type) && (m == Material.field_151576_e || m == Material.field_151573_f || m == Material.field_151574_g)) {
            return true;
        }
        return type != null && type.equals(getHarvestTool(state));
    }
}
