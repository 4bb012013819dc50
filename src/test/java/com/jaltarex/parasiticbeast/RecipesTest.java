/*
 * Fills crafting grids and asks the crafting manager what they make. It checks the result item
 * and, for the tools, the efficiency level carried over from the parts.
 */
package com.jaltarex.parasiticbeast;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jaltarex.parasiticbeast.items.ModItems;
import com.jaltarex.parasiticbeast.mining.EfficiencyHelper;

import java.util.Arrays;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;

import org.junit.jupiter.api.Test;

/** The mod's crafting recipes, as the crafting grid finds them. */
class RecipesTest {

    /**
     * Items fill the grid from slot 0, left to right and then down, so up to three items sit in
     * the top row. Plain items become one-item stacks.
     */
    private static ItemStack craft(Object... items) {
        InventoryCrafting grid = new InventoryCrafting(null, 3, 3);
        for (int i = 0; i < items.length; i++) {
            grid.func_70299_a(i, items[i] instanceof ItemStack ? (ItemStack) items[i] : new ItemStack((Item) items[i]));
        }
        return CraftingManager.func_82787_a(grid, Game.WORLD);
    }

    private static ItemStack at(Item tool, int level) {
        ItemStack stack = new ItemStack(tool);
        EfficiencyHelper.setEfficiency(stack, level);
        return stack;
    }

    private static void assertMakes(Item result, int level, ItemStack made) {
        assertEquals(result, made.func_77973_b());
        assertEquals(level, EfficiencyHelper.getEfficiency(made));
    }

    @Test
    void pickaxeAxeAndShovelMakeAPaxelAtTheirHighestLevel() {
        // Shovel with no level, axe at 9 and pickaxe at 12: the Paxel takes the highest, 12.
        assertMakes(ModItems.PAXEL, 12, craft(ModItems.PHAXEL_SHOVEL, at(ModItems.PHAXEL_AXE, 9), at(ModItems.PHAXEL_PICKAXE, 12)));
    }

    @Test
    void aPaxelAndAHoeMakeAPhaxelAtThePaxelsLevel() {
        // The Phaxel keeps the Paxel's level of 20.
        assertMakes(ModItems.PHAXEL, 20, craft(ModItems.PHAXEL_HOE, at(ModItems.PAXEL, 20)));
    }

    @Test
    void theFourPartsMakeAPhaxelAtTheirHighestLevel() {
        // Only the hoe has a level, 15, and the Phaxel takes it.
        assertMakes(ModItems.PHAXEL, 15, craft(ModItems.PHAXEL_PICKAXE, ModItems.PHAXEL_AXE, ModItems.PHAXEL_SHOVEL, at(ModItems.PHAXEL_HOE, 15)));
    }

    @Test
    void twoScalesAndATissueMakeAKnife() {
        assertEquals(ModItems.KNIFE, craft(ModItems.PARASITE_SCALE, ModItems.PARASITE_TISSUE, ModItems.PARASITE_SCALE).func_77973_b());
    }

    @Test
    void twoGutsAndATissueMakeABun() {
        assertEquals(ModItems.BUN, craft(ModItems.PARASITE_GUTS, ModItems.PARASITE_TISSUE, ModItems.PARASITE_GUTS).func_77973_b());
    }

    @Test
    void eachLureComponentWithABrainAndBloodMakesAnAssimilatedSlider() {
        // Each of lure components 1 to 6 works when placed between blood and a brain.
        for (int i = 1; i <= 6; i++) {
            ItemStack made = craft(ModItems.PARASITIC_BLOOD, Game.item("srparasites:lurecomponent" + i), ModItems.PARASITE_BRAIN);
            assertEquals(ModItems.ASSIMILATED_SLIDER, made.func_77973_b(), "lurecomponent" + i);
        }
    }

    @Test
    void aGridWithAPartMissingOrOneItemTooManyMakesNothing() {
        Item lure = Game.item("srparasites:lurecomponent1");
        // Each grid either lacks a needed part or adds one extra, for example two shovels with the
        // pickaxe and axe, or three guts with one tissue.
        Object[][] grids = {
                {ModItems.PHAXEL_PICKAXE, ModItems.PHAXEL_AXE},
                {ModItems.PHAXEL_PICKAXE, ModItems.PHAXEL_AXE, ModItems.PHAXEL_SHOVEL, ModItems.PHAXEL_SHOVEL},
                {ModItems.PHAXEL_PICKAXE, ModItems.PHAXEL_AXE, ModItems.PHAXEL_SHOVEL, ModItems.PHAXEL_HOE, ModItems.PHAXEL_HOE},
                {ModItems.PAXEL},
                {ModItems.PAXEL, ModItems.PHAXEL_HOE, ModItems.PHAXEL_PICKAXE},
                {ModItems.PARASITE_SCALE, ModItems.PARASITE_TISSUE},
                {ModItems.PARASITE_SCALE, ModItems.PARASITE_SCALE, ModItems.PARASITE_TISSUE, ModItems.PARASITE_TISSUE},
                {ModItems.PARASITE_GUTS, ModItems.PARASITE_TISSUE},
                {ModItems.PARASITE_GUTS, ModItems.PARASITE_GUTS, ModItems.PARASITE_GUTS, ModItems.PARASITE_TISSUE},
                {lure, ModItems.PARASITE_BRAIN},
                {lure, lure, ModItems.PARASITE_BRAIN, ModItems.PARASITIC_BLOOD},
        };
        for (Object[] grid : grids) {
            // An empty stack means no recipe matched.
            assertTrue(craft(grid).func_190926_b(), Arrays.toString(grid));
        }
    }
}
