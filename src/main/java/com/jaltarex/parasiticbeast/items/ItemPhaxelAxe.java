/*
 * An axe on the DIAMOND material that replaces its speed with the grown value from
 * EfficiencyHelper.getEfficiency on any block where ItemAxe is already faster than 1.0, while each
 * broken block feeds EfficiencyHelper.addProgress. It does not override attributes, so ItemAxe's
 * own apply, and its tooltip adds the description, the level from getDisplayLevel and the soulbind
 * lines.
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
import net.minecraft.item.ItemAxe;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;

/**
 * The Phaxel Axe — axe whose breaking speed grows with use.
 */
public class ItemPhaxelAxe extends ItemAxe implements ISoulbindable {

    /**
     * Half the 100 that the other tools here use; passed to both addProgress and getDisplayLevel.
     */
    private static final int BLOCKS_PER_LEVEL = 50;

    private static final String DESCRIPTION =
            "§aYour body has developed an axe.\n" +
                    "This chopping tool can repair itself after sustained \n" +
                    "trauma and become more efficient from it.";

    public ItemPhaxelAxe() {
        super(Item.ToolMaterial.DIAMOND, 9.0F, -3.0F);
        setRegistryName("parasiticbeast", "phaxel_axe");
        func_77655_b("parasiticbeast.phaxel_axe");
        func_77637_a(CreativeTabs.field_78040_i);
        func_77625_d(1);
        func_77656_e(5000);
    }

    @Override
    public float func_150893_a(ItemStack stack, IBlockState state) {
        // Any state where ItemAxe's speed is above 1.0 gets the grown value instead, whether that
        // value is higher or lower. For example, a base of 8.0 returns getEfficiency(stack), while
        // a base of 1.0 returns a flat 1.0.
        float baseSpeed = super.func_150893_a(stack, state);
        if (baseSpeed > 1.0F) {
            return EfficiencyHelper.getEfficiency(stack);
        }
        return 1.0F;
    }

    @Override
    public boolean func_179218_a(ItemStack stack, World worldIn, IBlockState state, BlockPos pos,
                                     EntityLivingBase entityLiving) {
        // A zero func_185887_b value costs nothing, but progress is still added.
        if (state.func_185887_b(worldIn, pos) != 0.0D) {
            stack.func_77972_a(1, entityLiving);
        }
        EfficiencyHelper.addProgress(stack, BLOCKS_PER_LEVEL);
        return true;
    }

    @Override
    public void func_77624_a(ItemStack stack, World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
        // Unlike the fused tools, there is no hideAttributeTooltip call here, so super's lines
        // stay as ItemAxe builds them.
        super.func_77624_a(stack, worldIn, tooltip, flagIn);
        if (!DESCRIPTION.isEmpty()) {
            for (String line : DESCRIPTION.split("\n")) {
                tooltip.add(TextFormatting.GRAY + line);
            }
        }
        tooltip.add(TextFormatting.YELLOW + "Current breaking level: "
                + String.format("%.2f", EfficiencyHelper.getDisplayLevel(stack, BLOCKS_PER_LEVEL)));
        tooltip.add(TextFormatting.DARK_GRAY + "(Diamond=8 for reference)");
        addSoulbindTooltip(stack, tooltip);
    }
}
