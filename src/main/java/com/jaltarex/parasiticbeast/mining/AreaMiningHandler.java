package com.jaltarex.parasiticbeast.mining;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * Digs the mining mode's extra blocks when a player breaks a block on the server with an
 * IModeSwitchingTool in the main hand. LINE_3 takes the two blocks behind it along the direction the
 * player looks, AREA_3X3 the 3x3 square around it across that direction, CUBE_3X3X3 that square three
 * deep. Only blocks that can be broken (hardness 0 or more) and that the tool can harvest are taken,
 * each with its drops, and each counts on the tool through its own onBlockDestroyed.
 */
public class AreaMiningHandler {

    /** Steeper than this, up or down, the player digs vertically. */
    private static final float VERTICAL_PITCH = 45.0F;

    /** LOW, so a break that ParasiteGatingHandler cancels never reaches it. */
    @SubscribeEvent(priority = EventPriority.LOW)
    public void onBlockBreak(BlockEvent.BreakEvent event) {
        EntityPlayer player = event.getPlayer();
        World world = event.getWorld();
        if (player == null || world.field_72995_K) return;
        ItemStack stack = player.func_184614_ca();
        Item tool = stack.func_77973_b();
        if (!(tool instanceof IModeSwitchingTool)) return;

        float pitch = player.field_70125_A;
        EnumFacing facing = pitch > VERTICAL_PITCH ? EnumFacing.DOWN
                : pitch < -VERTICAL_PITCH ? EnumFacing.UP : player.func_174811_aO();
        for (BlockPos pos : extraBlocks(event.getPos(), facing, ((IModeSwitchingTool) tool).getMode(stack))) {
            IBlockState state = world.func_180495_p(pos);
            if (world.func_175623_d(pos) || state.func_185887_b(world, pos) < 0 || !tool.func_150897_b(state)) continue;
            world.func_175655_b(pos, true);
            tool.func_179218_a(stack, world, state, pos, player);
            if (stack.func_190926_b()) return;
        }
    }

    /** The blocks a mode adds to the one broken at origin, for a player looking toward facing. */
    private static List<BlockPos> extraBlocks(BlockPos origin, EnumFacing facing, MiningMode mode) {
        List<BlockPos> blocks = new ArrayList<>();
        if (mode == MiningMode.LINE_3) {
            blocks.add(origin.func_177967_a(facing, 1));
            blocks.add(origin.func_177967_a(facing, 2));
        } else if (mode == MiningMode.AREA_3X3 || mode == MiningMode.CUBE_3X3X3) {
            int depth = mode == MiningMode.CUBE_3X3X3 ? 3 : 1;
            for (int d = 0; d < depth; d++) {
                BlockPos centre = origin.func_177967_a(facing, d);
                for (int a = -1; a <= 1; a++) {
                    for (int b = -1; b <= 1; b++) {
                        BlockPos pos = facing.func_82601_c() != 0 ? centre.func_177982_a(0, a, b)
                                : facing.func_82599_e() != 0 ? centre.func_177982_a(a, b, 0) : centre.func_177982_a(a, 0, b);
                        if (!pos.equals(origin)) blocks.add(pos);
                    }
                }
            }
        }
        return blocks;
    }
}
