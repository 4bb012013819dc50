/*
 * A three-class tool item whose breaking speed grows with use. States matched by isPreferred get
 * their speed from EfficiencyHelper.getEfficiency, and every broken block calls
 * EfficiencyHelper.addProgress with BLOCKS_PER_LEVEL, so the stack is the state both helpers work
 * on. The same isPreferred predicate drives the speed override and func_150897_b, and harvest
 * level comes from the tool material for any of the three classes. Main-hand attack modifiers are
 * rebuilt on each call, and the tooltip restates them from the ATTACK_* constants and shows the
 * level from getDisplayLevel.
 */
package com.jaltarex.parasiticbeast.items;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Multimap;
import com.jaltarex.parasiticbeast.mining.EfficiencyHelper;
import com.jaltarex.parasiticbeast.mining.IModeSwitchingTool;
import com.jaltarex.parasiticbeast.soulbind.ISoulbindable;

import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemTool;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;

/**
 * The Paxel — fused pickaxe, axe and shovel.
 *
 * Properties:
 *   - Attack Damage: 13
 *   - Attack Speed: 1.4
 *   - Breaking speed grows with blocks mined
 *   - Three tool modes
 */
public class ItemPaxel extends ItemTool implements IModeSwitchingTool, ISoulbindable {

    /**
     * Returned as-is by getToolClasses and checked in getHarvestLevel; being an ImmutableSet,
     * callers of getToolClasses cannot alter the shared instance.
     */
    private static final Set<String> TOOL_CLASSES = ImmutableSet.of("pickaxe", "shovel", "axe");
    /**
     * The one constant passed to both addProgress and getDisplayLevel, so the recorded progress
     * and the tooltip level use the same step.
     */
    private static final int BLOCKS_PER_LEVEL = 100;

    /**
     * Fixed UUIDs give the two attack modifiers the same identity on every getAttributeModifiers
     * call, even though that method builds a new map each time.
     */
    private static final UUID ATTACK_DAMAGE_UUID =
            UUID.fromString("D4C7E9A2-0006-0001-0000-000000000001");
    private static final UUID ATTACK_SPEED_UUID =
            UUID.fromString("D4C7E9A2-0006-0001-0000-000000000002");

    /** Attack damage shown in the tooltip */
    public static final double ATTACK_DAMAGE = 13.0;
    /** Attack speed shown in the tooltip */
    public static final double ATTACK_SPEED = 1.4;

    /**
     * Split on "\n" in the tooltip, one line per segment; a § code inside a segment comes after
     * the GRAY prefix and so takes over that line's colour.
     */
    private static final String DESCRIPTION =
            "§aYour body has fused the pickaxe, axe and shovel \n" +
                    "§ainto one, combining their properties.\n" +
                    "This tool can repair itself more efficiently \n" +
                    "and dig out a large area ( < hotkey).\n" +
                    "§2Absorbs the experience of its components.";

    /**
     * Compares by identity against thirteen Material constants; isPreferred checks this first, so
     * a match skips all isToolEffective queries.
     */
    private static boolean isPreferredMaterial(Material mat) {
        return mat == Material.field_151576_e || mat == Material.field_151573_f || mat == Material.field_151574_g
                || mat == Material.field_151578_c || mat == Material.field_151577_b
                || mat == Material.field_151595_p || mat == Material.field_151571_B
                || mat == Material.field_151597_y || mat == Material.field_151596_z
                || mat == Material.field_151588_w || mat == Material.field_151598_x
                || mat == Material.field_151575_d || mat == Material.field_151589_v;
    }

    /**
     * Passes an empty effective-block set to ItemTool, leaving matched-block speed and harvesting
     * to the overrides below; the remaining calls set the registry name and fixed item properties.
     */
    public ItemPaxel(Item.ToolMaterial material) {
        super(material, ImmutableSet.of());
        setRegistryName("parasiticbeast", "paxel");
        func_77655_b("parasiticbeast.paxel");
        func_77637_a(CreativeTabs.field_78040_i);
        func_77625_d(1);
        func_77656_e(7500);
    }

    // ==================== EFFICIENCY / BREAKING SPEED ====================

    @Override
    public float func_150893_a(ItemStack stack, IBlockState state) {
        // Matched states ignore the material's own speed and use the grown value; every other
        // state falls back to ItemTool.
        if (isPreferred(state)) {
            return EfficiencyHelper.getEfficiency(stack);
        }
        return super.func_150893_a(stack, state);
    }

    /**
     * Uses the same predicate as the speed override, so every state that gets the grown speed also
     * returns true here.
     */
    @Override
    public boolean func_150897_b(IBlockState state) {
        return isPreferred(state);
    }

    // ==================== BLOCK BREAK ====================

    @Override
    public boolean func_179218_a(ItemStack stack, World worldIn, IBlockState state, BlockPos pos,
                                     EntityLivingBase entityLiving) {
        // A state whose func_185887_b value is exactly 0.0 costs the stack nothing, but progress
        // below is still added, so such blocks still raise the level.
        if (state.func_185887_b(worldIn, pos) != 0.0D) {
            stack.func_77972_a(1, entityLiving);
        }
        EfficiencyHelper.addProgress(stack, BLOCKS_PER_LEVEL);
        return true;
    }

    /**
     * Material match first, then asks the block whether pickaxe, shovel or axe is effective on
     * this state; evaluation stops at the first true.
     */
    private boolean isPreferred(IBlockState state) {
        if (isPreferredMaterial(state.func_185904_a())) return true;
        Block block = state.func_177230_c();
        return block.isToolEffective("pickaxe", state)
                || block.isToolEffective("shovel", state)
                || block.isToolEffective("axe", state);
    }

    @Override
    public Set<String> getToolClasses(ItemStack stack) {
        return TOOL_CLASSES;
    }

    @Override
    public int getHarvestLevel(ItemStack stack, String toolClass, EntityPlayer player, IBlockState blockState) {
        // Every class in TOOL_CLASSES gets the material's level regardless of the block; any other
        // class name defers to ItemTool.
        if (TOOL_CLASSES.contains(toolClass)) return field_77862_b.func_77996_d();
        return super.getHarvestLevel(stack, toolClass, player, blockState);
    }

    // ==================== COMBAT ====================


    @Override
    public boolean func_77662_d() {
        return true;
    }

    @Override
    public int func_77619_b() {
        return field_77862_b.func_77995_e();
    }

    @Override
    public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
        // Each hit calls func_77972_a with 2, twice the 1 charged per broken block with a nonzero
        // func_185887_b value.
        stack.func_77972_a(2, attacker);
        return true;
    }

    // ==================== ATTRIBUTES ====================

    @Override
    public Multimap<String, AttributeModifier> getAttributeModifiers(EntityEquipmentSlot slot, ItemStack stack) {
        // A new map on every call; any slot other than MAINHAND gets it empty. super is not
        // called, so only these two modifiers apply.
        Multimap<String, AttributeModifier> modifiers = HashMultimap.create();
        if (slot == EntityEquipmentSlot.MAINHAND) {
            // Base is 1.0 for tools + 12.0 from weapon stats = 13 total
            modifiers.put(SharedMonsterAttributes.field_111264_e.func_111108_a(),
                    new AttributeModifier(ATTACK_DAMAGE_UUID, "Weapon modifier", 12.0, 0));
            // Operation 0 adds -2.6 to the base attack speed of 4.0, giving the 1.4 in
            // ATTACK_SPEED. Nothing ties these amounts to ATTACK_DAMAGE and ATTACK_SPEED, so
            // changing one means changing the other.
            modifiers.put(SharedMonsterAttributes.field_188790_f.func_111108_a(),
                    new AttributeModifier(ATTACK_SPEED_UUID, "Weapon modifier", -2.6, 0));
        }
        return modifiers;
    }

    // ==================== TOOL MODES (Mode switching via IModeSwitchingTool) ====================

    @Override
    public int getModeCount() { return 3; }

    // ==================== TOOLTIP ====================

    @Override
    public void func_77624_a(ItemStack stack, World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
        // hideAttributeTooltip runs before super and before any lines are added; the "When in main
        // hand" block below restates the stats from the constants instead.
        hideAttributeTooltip(stack);
        super.func_77624_a(stack, worldIn, tooltip, flagIn);
        if (!DESCRIPTION.isEmpty()) {
            for (String line : DESCRIPTION.split("\n")) {
                tooltip.add(TextFormatting.GRAY + line);
            }
        }
        tooltip.add("");
        tooltip.add(TextFormatting.GRAY + "When in main hand:");
        // The int cast prints 13 rather than 13.0, while ATTACK_SPEED prints as the double 1.4.
        tooltip.add(" " + TextFormatting.DARK_GREEN + (int) ATTACK_DAMAGE + " Attack Damage");
        tooltip.add(" " + TextFormatting.DARK_GREEN + ATTACK_SPEED + " Attack Speed");
        tooltip.add("");
        // Shows getDisplayLevel to two decimals, using the same BLOCKS_PER_LEVEL that block
        // breaking passes to addProgress.
        tooltip.add(TextFormatting.YELLOW + "Current breaking level: "
                + String.format("%.2f", EfficiencyHelper.getDisplayLevel(stack, BLOCKS_PER_LEVEL)));
        tooltip.add(TextFormatting.DARK_GRAY + "(Diamond=8 for reference)");
        addSoulbindTooltip(stack, tooltip);
    }
}
