/*
 * A diamond-tier shovel that works like the pickaxe beside it: EfficiencyHelper stores mining
 * progress on the stack, and the speed override reads it back. Each broken block adds progress at
 * BLOCKS_PER_LEVEL blocks per level, and the tool takes damage only when the block's hardness is
 * nonzero. The stored efficiency replaces the normal speed only for blocks the superclass already
 * speeds up. The tooltip lists the description, then the level to two decimals, then the soulbind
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
import net.minecraft.item.ItemSpade;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;

public class ItemPhaxelShovel extends ItemSpade implements ISoulbindable {
    /**
     * Shared by addProgress and getDisplayLevel, so the progress added per block and the shown
     * level stay on one scale.
     */
    private static final int BLOCKS_PER_LEVEL = 100;
    private static final String DESCRIPTION =
        "\u00a7aYour body has developed a shovel.\n" +
        "This digging tool can repair itself after sustained \n" +
        "trauma and become more efficient from it.";

    public ItemPhaxelShovel() {
        super(Item.ToolMaterial.DIAMOND);
        setRegistryName("parasiticbeast", "phaxel_shovel");
        func_77655_b("parasiticbeast.phaxel_shovel");
        func_77637_a(CreativeTabs.field_78040_i);
        func_77625_d(1);
        func_77656_e(5000);  // 5000 durability
    }

    @Override
    public float func_150893_a(ItemStack stack, IBlockState state) {
        // Only get the boost for blocks that should be broken with this kind of tool
        if (super.func_150893_a(stack, state) > 1.0f) {
            // Only blocks the superclass already digs faster than bare-hand speed (above 1.0) get
            // the stored efficiency. Every other block stays at exactly 1.0, whatever the
            // progress.
            return EfficiencyHelper.getEfficiency(stack);
        }
        return 1.0f;
    }

    public boolean func_179218_a(ItemStack stack, World worldIn, IBlockState state, BlockPos pos, EntityLivingBase entityLiving) {
        // Only damage the tool if the block has a nonzero hardness
        if (state.func_185887_b(worldIn, pos) != 0.0D) {
            stack.func_77972_a(1, entityLiving);
        }
        // Always increase progress when breaking a block
        EfficiencyHelper.addProgress(stack, BLOCKS_PER_LEVEL);
        return true;
    }

    @Override
    public void func_77624_a(ItemStack stack, World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
        super.func_77624_a(stack, worldIn, tooltip, flagIn);
        
        // Add description with each line prefixed with proper formatting
        if (!DESCRIPTION.isEmpty()) {
            // Splitting on newlines gives each description line its own tooltip entry, each
            // starting with the gray prefix.
            for (String line : DESCRIPTION.split("\n")) {
                tooltip.add(TextFormatting.GRAY + line);
            }
        }

        tooltip.add(TextFormatting.YELLOW + "Current breaking level: " + 
            String.format("%.2f", EfficiencyHelper.getDisplayLevel(stack, BLOCKS_PER_LEVEL)));
        tooltip.add(TextFormatting.DARK_GRAY + "(Diamond=8 for reference)");

        // Add soulbind tooltip last
        addSoulbindTooltip(stack, tooltip);
    }
}
