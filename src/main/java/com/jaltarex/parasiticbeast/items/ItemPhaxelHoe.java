/*
 * A hoe on the DIAMOND material whose breaking speed is replaced by EfficiencyHelper.getEfficiency
 * wherever ItemHoe's inherited speed is above 1.0, with each broken block feeding
 * EfficiencyHelper.addProgress. Its tooltip adds the description, the level from getDisplayLevel
 * using the same BLOCKS_PER_LEVEL, and the soulbind lines, with no attribute hiding.
 */
package com.jaltarex.parasiticbeast.items;

import com.jaltarex.parasiticbeast.mining.EfficiencyHelper;
import com.jaltarex.parasiticbeast.soulbind.ISoulbindable;

import java.util.List;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.Item;
import net.minecraft.item.ItemHoe;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;

/**
 * The Phaxel Hoe — hoe whose breaking speed grows with use.
 */
public class ItemPhaxelHoe extends ItemHoe implements ISoulbindable {

    /**
     * Twice the 50 that ItemPhaxelAxe uses; passed to both addProgress and getDisplayLevel.
     */
    private static final int BLOCKS_PER_LEVEL = 100;

    private static final String DESCRIPTION =
            "§aYour body has developed a hoe.\n" +
                    "This harvesting tool can repair itself after sustained \n" +
                    "trauma and become more efficient from it. \n" +
                    "(do not use this for anything but the phaxel)";

    public ItemPhaxelHoe() {
        super(Item.ToolMaterial.DIAMOND);
        setRegistryName("parasiticbeast", "phaxel_hoe");
        func_77655_b("parasiticbeast.phaxel_hoe");
        func_77637_a(CreativeTabs.field_78040_i);
        func_77625_d(1);
        func_77656_e(5000);
    }

    @Override
    public float func_150893_a(ItemStack stack, IBlockState state) {
        // Use the grown efficiency wherever the base speed beats bare hands
        float baseSpeed = super.func_150893_a(stack, state);
        // For example, an inherited speed of 1.0 returns 1.0, while 2.5 returns
        // getEfficiency(stack), even if that is lower than 2.5.
        if (baseSpeed > 1.0F) {
            return EfficiencyHelper.getEfficiency(stack);
        }
        return 1.0F;
    }

    @Override
    public boolean func_179218_a(ItemStack stack, World worldIn, IBlockState state, BlockPos pos,
                                     EntityLivingBase entityLiving) {
        // A zero func_185887_b value costs nothing, but progress is still recorded.
        if (state.func_185887_b(worldIn, pos) != 0.0D) {
            stack.func_77972_a(1, entityLiving);
        }
        EfficiencyHelper.addProgress(stack, BLOCKS_PER_LEVEL);
        return true;
    }

    @Override
    public void func_77624_a(ItemStack stack, World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
        // super runs first, so the description and level lines always follow ItemHoe's own lines.
        super.func_77624_a(stack, worldIn, tooltip, flagIn);
        if (!DESCRIPTION.isEmpty()) {
            for (String line : DESCRIPTION.split("\n")) {
                tooltip.add(TextFormatting.GRAY + line);
            }
        }
        // Formats getDisplayLevel to two decimals, using the same step of 100 that addProgress
        // receives.
        tooltip.add(TextFormatting.YELLOW + "Current breaking level: "
                + String.format("%.2f", EfficiencyHelper.getDisplayLevel(stack, BLOCKS_PER_LEVEL)));
        tooltip.add(TextFormatting.DARK_GRAY + "(Diamond=8 for reference)");
        addSoulbindTooltip(stack, tooltip);
    }
}
