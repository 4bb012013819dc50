/*
 * Checks how the Paxel and Phaxel break blocks in each mining mode. Each test calls dig, which
 * resets the world's entities, gives a new player the tool, aims them and fills a 5x5x5 stone
 * cube. breakAt then harvests the centre, and airAround counts how many cube blocks turned to air.
 * assertCounted checks that the tool's progress, its damage and the number of dropped items each
 * equal the blocks broken. Each test digs at its own x so that cubes left in the shared world by
 * earlier tests don't overlap.
 */
package com.jaltarex.parasiticbeast;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.jaltarex.parasiticbeast.items.ModItems;
import com.jaltarex.parasiticbeast.mining.EfficiencyHelper;
import com.jaltarex.parasiticbeast.mining.IModeSwitchingTool;
import com.jaltarex.parasiticbeast.mining.MiningMode;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;

import org.junit.jupiter.api.Test;

/** The mining modes of the Paxel and Phaxel: a player breaks the centre of a 5x5x5 stone cube. */
class AreaMiningTest {

    /**
     * Set by dig and read by breakAt and assertCounted, so dig must run first in every test.
     */
    private EntityPlayerMP player;
    private ItemStack stack;

    /**
     * Game.join clears the world's entities, so item drops counted later come only from this dig.
     * Yaw -90 faces +x and yaw 180 faces -z. The tests below expect pitch 45 to still count as
     * facing a wall and pitch 60 to count as looking down.
     */
    private BlockPos dig(int x, Item tool, MiningMode mode, float yaw, float pitch, boolean set) {
        player = Game.join();
        if (set) Game.wear(player, "");
        stack = Game.hold(player, tool);
        ((IModeSwitchingTool) tool).setMode(stack, mode);
        player.field_70177_z = yaw;
        player.field_70125_A = pitch;
        BlockPos centre = new BlockPos(x, 50, 0);
        for (BlockPos pos : cube(centre, 2)) Game.WORLD.func_175656_a(pos, Blocks.field_150348_b.func_176223_P());
        return centre;
    }

    private void breakAt(BlockPos pos) {
        // Harvests the block at once through the player's interaction manager, with no left click
        // or dig progress first.
        player.field_71134_c.func_180237_b(pos);
    }

    private static Iterable<BlockPos> cube(BlockPos centre, int r) {
        List<BlockPos> list = new ArrayList<>();
        for (int a = -r; a <= r; a++) for (int b = -r; b <= r; b++) for (int c = -r; c <= r; c++) list.add(centre.func_177982_a(a, b, c));
        return list;
    }

    /**
     * The cube starts as all stone, so the count is the blocks broken plus any the test cleared
     * itself.
     */
    private static int airAround(BlockPos centre) {
        int n = 0;
        for (BlockPos pos : cube(centre, 2)) if (Game.WORLD.func_175623_d(pos)) n++;
        return n;
    }

    private static void assertAir(BlockPos... positions) {
        for (BlockPos pos : positions) assertSame(Blocks.field_150350_a, Game.WORLD.func_180495_p(pos).func_177230_c(), pos.toString());
    }

    /**
     * Each broken block should add one to efficiency progress, cost one point of durability and
     * drop one item. join removed all other entities, so every EntityItem is a drop.
     */
    private void assertCounted(int blocks) {
        assertEquals(blocks, EfficiencyHelper.getProgress(stack));
        assertEquals(blocks, stack.func_77952_i());
        assertEquals(blocks, Game.WORLD.field_72996_f.stream().filter(e -> e instanceof EntityItem).count());
    }

    @Test
    void aPaxelIn3xModeBreaksThreeBlocksInALineWhereThePlayerLooks() {
        // Facing +x on the level, the line runs from the centre away from the player, to x+1 and
        // x+2.
        BlockPos c = dig(1000, ModItems.PAXEL, MiningMode.LINE_3, -90, 0, true);
        breakAt(c);
        assertEquals(3, airAround(c));
        assertAir(c, c.func_177982_a(1, 0, 0), c.func_177982_a(2, 0, 0));
        assertCounted(3);
    }

    @Test
    void aPaxelIn3x3ModeBreaksNineBlocksInTheWallsPlane() {
        // At yaw 0 and pitch 45 the square stands upright in the x-y plane, at the centre's z.
        BlockPos c = dig(1010, ModItems.PAXEL, MiningMode.AREA_3X3, 0, 45, true);
        breakAt(c);
        assertEquals(9, airAround(c));
        assertAir(c.func_177982_a(-1, -1, 0), c.func_177982_a(1, 1, 0), c.func_177982_a(1, -1, 0));
        assertCounted(9);
    }

    @Test
    void lookingDownThe3x3ModeBreaksAHorizontalSquare() {
        // At pitch 60 the square lies flat, spread in x and z with y unchanged.
        BlockPos c = dig(1020, ModItems.PAXEL, MiningMode.AREA_3X3, 0, 60, true);
        breakAt(c);
        assertEquals(9, airAround(c));
        assertAir(c.func_177982_a(-1, 0, -1), c.func_177982_a(1, 0, 1), c.func_177982_a(1, 0, -1));
        assertCounted(9);
    }

    @Test
    void aPhaxelIn3x3x3ModeBreaksACubeOf27() {
        // Facing -z, the cube spans -1 to 1 in x and y but 0 to -2 in z, so it reaches away from
        // the player instead of being centred.
        BlockPos c = dig(1030, ModItems.PHAXEL, MiningMode.CUBE_3X3X3, 180, 0, true);
        breakAt(c);
        assertEquals(27, airAround(c));
        assertAir(c.func_177982_a(-1, -1, 0), c.func_177982_a(1, 1, -2), c.func_177982_a(0, 0, -2));
        assertCounted(27);
    }

    @Test
    void blocksThatCannotBeBrokenAreLeftInTheLineAndTheSquare() {
        // A hardness of -1 makes the block unbreakable.
        Block bedrock = new Block(Material.field_151576_e).func_149711_c(-1.0F);
        BlockPos c = dig(1060, ModItems.PAXEL, MiningMode.LINE_3, -90, 0, true);
        Game.WORLD.func_175656_a(c.func_177982_a(1, 0, 0), bedrock.func_176223_P());
        // The line skips the bedrock at x+1 yet still breaks x+2, so 2 blocks are counted.
        breakAt(c);
        assertSame(bedrock, Game.WORLD.func_180495_p(c.func_177982_a(1, 0, 0)).func_177230_c());
        assertAir(c, c.func_177982_a(2, 0, 0));
        assertCounted(2);

        // Facing the wall with the square's top row turned to bedrock: 9 - 3 = 6 broken.
        c = dig(1070, ModItems.PAXEL, MiningMode.AREA_3X3, 0, 0, true);
        for (int x = -1; x <= 1; x++) Game.WORLD.func_175656_a(c.func_177982_a(x, 1, 0), bedrock.func_176223_P());
        breakAt(c);
        assertEquals(6, airAround(c));
        assertAir(c.func_177982_a(-1, -1, 0), c.func_177982_a(1, 0, 0));
        assertCounted(6);
    }

    @Test
    void airAndBlocksTheToolCannotHarvestAreLeftAndAPlayerWithoutTheSetBreaksNothing() {
        BlockPos c = dig(1040, ModItems.PHAXEL, MiningMode.AREA_3X3, 0, 0, true);
        Block wool = Blocks.field_150325_L;
        Game.WORLD.func_175656_a(c.func_177982_a(1, 1, 0), wool.func_176223_P());
        Game.WORLD.func_175656_a(c.func_177982_a(-1, 1, 0), wool.func_176223_P());
        Game.WORLD.func_175698_g(c.func_177982_a(0, 1, 0));
        // The top row holds wool at both ends and air in the middle. The six stone blocks break,
        // giving 6 + 1 = 7 air, but the count stays 6 because the air block yields no drop or
        // progress.
        breakAt(c);
        assertSame(wool, Game.WORLD.func_180495_p(c.func_177982_a(1, 1, 0)).func_177230_c());
        assertSame(wool, Game.WORLD.func_180495_p(c.func_177982_a(-1, 1, 0)).func_177230_c());
        assertEquals(7, airAround(c));
        assertCounted(6);

        // Without the armour set even the centre block stays, so nothing is counted.
        c = dig(1050, ModItems.PHAXEL, MiningMode.CUBE_3X3X3, 0, 0, false);
        breakAt(c);
        assertEquals(0, airAround(c));
        assertCounted(0);
    }
}
