package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.BlockCrops;
import net.minecraft.block.material.Material;

/** Stand-in for Minecraft 1.12.2's Blocks: the vanilla blocks the mod and its tests place. */
public class Blocks {
    public static final Block field_150350_a = new Block(Material.field_151579_a);                     // AIR
    /**
     * Vanilla uses subclasses with their own behaviour, such as BlockGrass and BlockFarmland;
     * these are plain blocks with only a material, a hardness and a tool.
     */
    public static final Block field_150348_b = tool(new Block(Material.field_151576_e).func_149711_c(1.5F), "pickaxe", 0); // STONE
    public static final Block field_150349_c = tool(new Block(Material.field_151577_b).func_149711_c(0.6F), "shovel", 0);  // GRASS
    public static final Block field_150346_d = tool(new Block(Material.field_151578_c).func_149711_c(0.5F), "shovel", 0);  // DIRT
    public static final Block field_150458_ak = tool(new Block(Material.field_151578_c).func_149711_c(0.6F), "shovel", 0); // FARMLAND
    public static final Block field_150364_r = tool(new Block(Material.field_151575_d).func_149711_c(2.0F), "axe", 0);     // LOG
    public static final Block field_150325_L = new Block(Material.field_151580_n).func_149711_c(0.8F);                    // WOOL
    public static final Block field_150464_aj = new BlockCrops();                                                           // WHEAT

    private static Block tool(Block block, String toolClass, int level) {
        block.setHarvestLevel(toolClass, level);
        return block;
    }
}
