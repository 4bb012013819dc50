/*
 * Checks the Paxel, the Phaxel and the four Phaxel parts, mostly held by a player wearing the
 * Parasite set. Blocks are placed and broken at AT, and the tests read dig speed, the breaking
 * level shown in the tooltip, and item damage. The breaking level starts at 6.00, rises by a
 * fraction per block broken and shows with two decimals, and dig speed follows the whole level for
 * every tool but the hoe. Other tests cover harvest level, attack attributes, tilling, self-repair
 * driven by a RepairTime stamp, and reach for each held item.
 */
package com.jaltarex.parasiticbeast;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jaltarex.parasiticbeast.items.ModItems;
import com.jaltarex.parasiticbeast.mining.EfficiencyHelper;

import net.minecraft.block.Block;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;

import org.junit.jupiter.api.Test;

/** The Paxel, the Phaxel and its four parts: breaking level, wear, attributes, tilling, self-repair and reach. */
class ToolsTest {

    /**
     * Every placed block goes to this one position, so each break replaces the block before it.
     */
    private static final BlockPos AT = new BlockPos(2000, 50, 0);

    private static EntityPlayerMP parasite() {
        EntityPlayerMP player = Game.join();
        Game.wear(player, "");
        return player;
    }

    /**
     * Places the block first so the speed read is for that block at AT.
     */
    private static float speed(EntityPlayer player, Block block) {
        Game.WORLD.func_175656_a(AT, block.func_176223_P());
        return player.getDigSpeed(block.func_176223_P(), AT);
    }

    /**
     * Re-places the block before every break, so n blocks are broken at one spot.
     */
    private static void breakBlocks(EntityPlayerMP player, Block block, int n) {
        for (int i = 0; i < n; i++) {
            Game.WORLD.func_175656_a(AT, block.func_176223_P());
            player.field_71134_c.func_180237_b(AT);
        }
    }

    private static boolean tooltipShows(EntityPlayer player, ItemStack stack, String level) {
        // Matches the end of a line, so any text or formatting before the phrase does not matter.
        return stack.func_82840_a(player, ITooltipFlag.TooltipFlags.NORMAL).stream().anyMatch(l -> l.endsWith("Current breaking level: " + level));
    }

    @Test
    void eachToolBreaksAtLevelSixAndGainsALevelPer100BlocksOr50ForTheAxeWearingOnlyOnHardBlocks() {
        // Each row holds the tool, the block it is tested on, the blocks broken per level, and the
        // damage expected after that many breaks; the axe needs 50 per level, and the hoe takes no
        // damage on its block.
        Object[][] cases = {{ModItems.PAXEL, Blocks.field_150348_b, 100, 100}, {ModItems.PHAXEL, Blocks.field_150348_b, 100, 100},
                {ModItems.PHAXEL_PICKAXE, Blocks.field_150348_b, 100, 100}, {ModItems.PHAXEL_AXE, Blocks.field_150364_r, 50, 50},
                {ModItems.PHAXEL_SHOVEL, Blocks.field_150346_d, 100, 100}, {ModItems.PHAXEL_HOE, Blocks.field_150464_aj, 100, 0}};
        EntityPlayerMP player = parasite();
        for (Object[] c : cases) {
            Block block = (Block) c[1];
            int perLevel = (int) c[2];
            ItemStack stack = Game.hold(player, (Item) c[0]);
            String name = stack.toString();
            boolean hoe = c[0] == ModItems.PHAXEL_HOE;
            assertTrue(tooltipShows(player, stack, "6.00"), name);
            // The hoe keeps speed 1 on its block while its level still rises.
            assertEquals(hoe ? 1 : 6, speed(player, block), name);
            breakBlocks(player, block, perLevel - 1);
            // With 100 per level, one break short shows 7 - 0.01 = 6.99; with 50 it shows 6.98.
            assertTrue(tooltipShows(player, stack, String.format("%.2f", 7 - 1f / perLevel)), name);
            breakBlocks(player, block, 1);
            assertTrue(tooltipShows(player, stack, "7.00"), name);
            assertEquals(hoe ? 1 : 7, speed(player, block), name);
            assertEquals((int) c[3], stack.func_77952_i(), name);
        }
    }

    @Test
    void theBreakingLevelStopsAt50() {
        EntityPlayerMP player = parasite();
        ItemStack stack = Game.hold(player, ModItems.PHAXEL_SHOVEL);
        // Level 49 with 99 progress means one break reaches 50 and the second must leave it there.
        EfficiencyHelper.setEfficiency(stack, 49);
        stack.func_77978_p().func_74768_a(EfficiencyHelper.NBT_PROGRESS, 99);
        breakBlocks(player, Blocks.field_150346_d, 2);
        assertEquals(50, speed(player, Blocks.field_150346_d));
        assertTrue(tooltipShows(player, stack, "50.00"));
    }

    @Test
    void thePaxelAndPhaxelHarvestEachToolClassAtLevelThreeAndWearTwoPerHit() {
        EntityPlayerMP player = parasite();
        for (Item tool : new Item[] {ModItems.PAXEL, ModItems.PHAXEL}) {
            ItemStack stack = Game.hold(player, tool);
            // The Phaxel reports four tool classes and the Paxel three, each at harvest level 3.
            assertEquals(tool == ModItems.PHAXEL ? 4 : 3, tool.getToolClasses(stack).size());
            for (String toolClass : tool.getToolClasses(stack)) assertEquals(3, tool.getHarvestLevel(stack, toolClass, player, null));
            // One hit on a mob costs the stack 2.
            player.func_71059_n(Game.mob(1000, 2, 0, 0));
            assertEquals(2, stack.func_77952_i());
        }
    }

    @Test
    void thePhaxelAndPaxelCarryTheirDamageAndSpeed() {
        EntityPlayerMP player = Game.join();
        // Attack damage and attack speed per tool, read without any set worn: 16 and 2.0 for the
        // Phaxel, 13 and 1.4 for the Paxel.
        for (Object[] c : new Object[][] {{ModItems.PHAXEL, 16.0, 2.0}, {ModItems.PAXEL, 13.0, 1.4}}) {
            Game.hold(player, (Item) c[0]);
            Game.tick(1);
            assertEquals((double) c[1], player.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e(), 1e-9);
            assertEquals((double) c[2], player.func_110148_a(SharedMonsterAttributes.field_188790_f).func_111126_e(), 1e-9);
        }
    }

    @Test
    void thePhaxelTillsGrassAndDirtFromAboveOnly() {
        EntityPlayerMP player = parasite();
        ItemStack stack = Game.hold(player, ModItems.PHAXEL);
        // Each row holds the block, the face clicked, whether stone covers it, and whether it
        // should till; only the uncovered top faces of grass and dirt till.
        Object[][] cases = {{Blocks.field_150349_c, EnumFacing.UP, false, true}, {Blocks.field_150346_d, EnumFacing.UP, false, true},
                {Blocks.field_150346_d, EnumFacing.DOWN, false, false}, {Blocks.field_150346_d, EnumFacing.UP, true, false}};
        for (int i = 0; i < cases.length; i++) {
            BlockPos pos = new BlockPos(2010 + i, 50, 0);
            Block block = (Block) cases[i][0];
            boolean covered = (boolean) cases[i][2];
            boolean tills = (boolean) cases[i][3];
            Game.WORLD.func_175656_a(pos, block.func_176223_P());
            // The cell above is stone for a covered case and air otherwise.
            Game.WORLD.func_175656_a(pos.func_177984_a(), (covered ? Blocks.field_150348_b : Blocks.field_150350_a).func_176223_P());
            EnumActionResult result = player.field_71134_c.func_187251_a(player, Game.WORLD, stack, EnumHand.MAIN_HAND, pos,
                    (EnumFacing) cases[i][1], 0.5F, 1, 0.5F);
            assertEquals(tills ? EnumActionResult.SUCCESS : EnumActionResult.PASS, result, "case " + i);
            assertSame(tills ? Blocks.field_150458_ak : block, Game.WORLD.func_180495_p(pos).func_177230_c(), "case " + i);
        }
        // The two successful tills cost 1 each.
        assertEquals(2, stack.func_77952_i());
    }

    @Test
    void aDamagedToolInTheInventoryIsRepairedOnceAMinuteByItsKind() {
        EntityPlayerMP player = Game.join();
        Item[] tools = {ModItems.PHAXEL, ModItems.MORPHED_SLASHING_TENTACLE, ModItems.PAXEL, ModItems.PHAXEL_HOE};
        // Repair by kind from damage 3000: 1000 for the Phaxel and the Slashing tentacle, 750 for
        // the Paxel and 500 for the hoe.
        int[] repaired = {2000, 2000, 2250, 2500};
        ItemStack[] stacks = new ItemStack[tools.length];
        for (int i = 0; i < tools.length; i++) {
            stacks[i] = new ItemStack(tools[i], 1, 3000);
            player.field_71071_by.func_70299_a(i + 1, stacks[i]);
        }
        // An undamaged tool carrying a RepairTime stamp loses the stamp on the first tick.
        ItemStack whole = new ItemStack(ModItems.PHAXEL_AXE);
        whole.func_77982_d(new net.minecraft.nbt.NBTTagCompound());
        whole.func_77978_p().func_74772_a("RepairTime", 1L);
        player.field_71071_by.func_70299_a(8, whole);
        Game.tick(1);
        assertFalse(whole.func_77978_p().func_74764_b("RepairTime"));
        for (int i = 0; i < tools.length; i++) {
            // Nothing is repaired on the first tick; each stamp is then moved back 60000, one
            // minute if the stamp is in milliseconds, so the repair falls due without ticking a
            // minute.
            assertEquals(3000, stacks[i].func_77952_i());
            long stamp = stacks[i].func_77978_p().func_74763_f("RepairTime");
            stacks[i].func_77978_p().func_74772_a("RepairTime", stamp - 60000);
        }
        Game.tick(2);
        for (int i = 0; i < tools.length; i++) assertEquals(repaired[i], stacks[i].func_77952_i(), tools[i].toString());
    }

    @Test
    void heldToolsAndTheSlashingTentacleExtendReachUntilTheHandChanges() {
        EntityPlayerMP player = Game.join();
        // Reach for each held item; the last row empties the hand, and reach drops back to 5.
        Object[][] cases = {{ModItems.PHAXEL, 10.0}, {ModItems.PAXEL, 9.0}, {ModItems.PHAXEL_SHOVEL, 8.0},
                {ModItems.MORPHED_SLASHING_TENTACLE, 13.0}, {ModItems.PHAXEL_PICKAXE, 8.0}, {null, 5.0}};
        for (Object[] c : cases) {
            if (c[0] == null) player.func_184611_a(EnumHand.MAIN_HAND, ItemStack.field_190927_a);
            else Game.hold(player, (Item) c[0]);
            Game.tick(1);
            assertEquals((double) c[1], player.func_110148_a(EntityPlayer.REACH_DISTANCE).func_111126_e(), String.valueOf(c[0]));
        }
    }
}
