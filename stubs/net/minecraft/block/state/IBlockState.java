package net.minecraft.block.state;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** Stand-in for Minecraft 1.12.2's IBlockState: a block in one of its states (one state a block here). */
public interface IBlockState {
    /** getBlock */
    Block func_177230_c();

    /** getMaterial */
    Material func_185904_a();

    /** getBlockHardness */
    float func_185887_b(World world, BlockPos pos);
}
