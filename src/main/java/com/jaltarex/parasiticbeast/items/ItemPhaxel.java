/*
 * A four-class tool item that extends the grown-speed scheme to hoe use. States matched by
 * isPreferred, or whose block is a BlockCrops, get their speed from
 * EfficiencyHelper.getEfficiency, and every broken block adds progress through
 * EfficiencyHelper.addProgress with BLOCKS_PER_LEVEL. func_180614_a adds tilling: it turns two
 * specific blocks into another block's default state on one side only and charges the held stack.
 * Harvest level for any of the four classes comes from the material, the main-hand attack
 * modifiers are rebuilt on each call, and the tooltip restates the ATTACK_* constants along with
 * the level from getDisplayLevel.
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
import net.minecraft.block.BlockCrops;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.SoundEvents;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemTool;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;

/**
 * The Phaxel — a tool combining pickaxe + axe + shovel + hoe.
 *
 * Properties:
 *   - Equipment durability: 10000
 *   - Breaking speed grows with blocks mined
 *   - Tills grass and dirt like a hoe
 *   - Four tool modes
 */
public class ItemPhaxel extends ItemTool implements IModeSwitchingTool, ISoulbindable {

    /**
     * Adds "hoe" to ItemPaxel's three classes; returned directly by getToolClasses and checked in
     * getHarvestLevel, so all four report the material's harvest level.
     */
    private static final Set<String> TOOL_CLASSES = ImmutableSet.of("pickaxe", "shovel", "axe", "hoe");
    /** Progress step passed to the efficiency helper per block broken */
    private static final int BLOCKS_PER_LEVEL = 100;

    /**
     * Fixed UUIDs keep the same modifier identity across calls, since getAttributeModifiers builds
     * a new map each time.
     */
    private static final UUID ATTACK_DAMAGE_UUID =
            UUID.fromString("D4C7E9A2-0007-0001-0000-000000000001");
    private static final UUID ATTACK_SPEED_UUID =
            UUID.fromString("D4C7E9A2-0007-0001-0000-000000000002");

    /**
     * These values are only used for the tooltip; the real attributes come from the modifier
     * amounts in getAttributeModifiers, and the two must be changed together.
     */
    public static final double ATTACK_DAMAGE = 16.0;
    public static final double ATTACK_SPEED = 2.0;

    /**
     * Split on "\n" into tooltip lines; a § code in a segment follows the GRAY prefix and
     * overrides it.
     */
    private static final String DESCRIPTION =
            "§aYour body has created an ultimate life form\n" +
                    "§aby fusing the pickaxe, axe, shovel and hoe \n" +
                    "§ainto one, combining their properties.\n" +
                    "This tool can repair itself very efficiently \n" +
                    "and dig out a larger area ( < hotkey).\n" +
                    "§2Absorbs the experience of its components.";

    /**
     * Eighteen Material constants compared by identity: the thirteen that ItemPaxel checks plus
     * five more. A match makes isPreferred true without consulting the block.
     */
    private static boolean isPreferredMaterial(Material mat) {
        return mat == Material.field_151576_e || mat == Material.field_151573_f || mat == Material.field_151574_g
                || mat == Material.field_151578_c || mat == Material.field_151577_b
                || mat == Material.field_151595_p || mat == Material.field_151571_B
                || mat == Material.field_151597_y || mat == Material.field_151596_z
                || mat == Material.field_151588_w || mat == Material.field_151598_x
                || mat == Material.field_151575_d || mat == Material.field_151585_k
                || mat == Material.field_151582_l || mat == Material.field_151584_j
                || mat == Material.field_151572_C || mat == Material.field_151570_A
                || mat == Material.field_151589_v;
    }

    /**
     * An empty effective-block set leaves speed and harvest decisions for matched blocks to the
     * overrides; the remaining calls set the registry name and fixed item properties.
     */
    public ItemPhaxel(Item.ToolMaterial material) {
        super(material, ImmutableSet.of());
        setRegistryName("parasiticbeast", "phaxel");
        func_77655_b("parasiticbeast.phaxel");
        func_77637_a(CreativeTabs.field_78040_i);
        func_77625_d(1);
        func_77656_e(10000);
    }

    // ==================== EFFICIENCY / BREAKING SPEED ====================

    /**
     * Preferred blocks and crops break at the stack's grown efficiency.
     */
    @Override
    public float func_150893_a(ItemStack stack, IBlockState state) {
        // BlockCrops is tested after isPreferred, so crop blocks get the grown speed even when
        // neither the material list nor isToolEffective matches them.
        if (isPreferred(state) || state.func_177230_c() instanceof BlockCrops) {
            return EfficiencyHelper.getEfficiency(stack);
        }
        return super.func_150893_a(stack, state);
    }

    @Override
    public boolean func_150897_b(IBlockState state) {
        Block block = state.func_177230_c();
        // Crops are checked before isPreferred, which covers the same states as the speed
        // override, so any state with grown speed also returns true here.
        if (block instanceof BlockCrops) return true;
        return isPreferred(state);
    }

    // ==================== BLOCK MINING ====================

    @Override
    public boolean func_179218_a(ItemStack stack, World worldIn, IBlockState state, BlockPos pos,
                                     EntityLivingBase entityLiving) {
        // A state whose func_185887_b value is exactly 0.0 costs nothing, but progress is still
        // added for it.
        if (state.func_185887_b(worldIn, pos) != 0.0D) {
            stack.func_77972_a(1, entityLiving);
        }
        EfficiencyHelper.addProgress(stack, BLOCKS_PER_LEVEL);
        return true;
    }

    // ==================== TILLING ====================

    @Override
    public EnumActionResult func_180614_a(EntityPlayer player,
            World worldIn, BlockPos pos, EnumHand hand,
            EnumFacing facing, float hitX, float hitY, float hitZ) {
        // Using the tool on the DOWN face never tills.
        if (facing == EnumFacing.DOWN) {
            return EnumActionResult.PASS;
        }
        // Tilling requires the neighbouring position from func_177984_a to pass func_175623_d;
        // otherwise the method returns PASS.
        if (!worldIn.func_175623_d(pos.func_177984_a())) {
            return EnumActionResult.PASS;
        }

        IBlockState state = worldIn.func_180495_p(pos);
        Block block = state.func_177230_c();

        // Only these two block constants are tilled; any other block falls through to PASS.
        if (block == Blocks.field_150349_c || block == Blocks.field_150346_d) {
            // The world is only changed when field_72995_K is false, but SUCCESS is returned in
            // both cases, so both sides report the use as handled while only one side alters the
            // world.
            if (!worldIn.field_72995_K) {
                // Replaces the block with field_150458_ak's default state, then plays the sound
                // with a null player argument.
                worldIn.func_175656_a(pos, Blocks.field_150458_ak.func_176223_P());
                worldIn.func_184133_a(null, pos, SoundEvents.field_187693_cj,
                        SoundCategory.BLOCKS, 1.0F, 1.0F);
                // The stack is taken from the hand because this method has no stack parameter;
                // each tilled block charges 1 through func_77972_a.
                player.func_184586_b(hand).func_77972_a(1, player);
            }
            return EnumActionResult.SUCCESS;
        }

        return EnumActionResult.PASS;
    }

    /**
     * Material list first, then isToolEffective for all four classes, including "hoe".
     */
    private boolean isPreferred(IBlockState state) {
        if (isPreferredMaterial(state.func_185904_a())) return true;
        Block block = state.func_177230_c();
        return block.isToolEffective("pickaxe", state)
                || block.isToolEffective("shovel", state)
                || block.isToolEffective("axe", state)
                || block.isToolEffective("hoe", state);
    }

    // ==================== MULTI-TOOL TOOL CLASSES ====================

    @Override
    public Set<String> getToolClasses(ItemStack stack) {
        return TOOL_CLASSES;
    }

    @Override
    public int getHarvestLevel(ItemStack stack, String toolClass, EntityPlayer player, IBlockState blockState) {
        // All four classes get the material's level for any block; other class names defer to
        // ItemTool.
        if (TOOL_CLASSES.contains(toolClass)) {
            return field_77862_b.func_77996_d();
        }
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
        // Each hit calls func_77972_a with 2, against 1 per broken block.
        stack.func_77972_a(2, attacker);
        return true;
    }

    // ==================== ATTRIBUTES ====================

    @Override
    public Multimap<String, AttributeModifier> getAttributeModifiers(EntityEquipmentSlot slot, ItemStack stack) {
        // A new map on every call, left empty for non-MAINHAND slots; super is not called, so
        // ItemTool's own modifiers are replaced.
        Multimap<String, AttributeModifier> modifiers = HashMultimap.create();
        if (slot == EntityEquipmentSlot.MAINHAND) {
            // Base is 1.0 for tools + 15.0 from weapon stats = 16 total
            modifiers.put(SharedMonsterAttributes.field_111264_e.func_111108_a(),
                    new AttributeModifier(ATTACK_DAMAGE_UUID, "Weapon modifier", 15.0, 0));
            // Operation 0 adds -2.0 to the base attack speed of 4.0, giving the 2.0 in
            // ATTACK_SPEED.
            modifiers.put(SharedMonsterAttributes.field_188790_f.func_111108_a(),
                    new AttributeModifier(ATTACK_SPEED_UUID, "Weapon modifier", -2.0, 0));
        }
        return modifiers;
    }

    // ==================== TOOL MODES (Mode switching via IModeSwitchingTool) ====================

    @Override
    public int getModeCount() { return 4; }

    // ==================== TOOLTIP ====================

    @Override
    public void func_77624_a(ItemStack stack, World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
        // Attribute lines are handled by hideAttributeTooltip before super; the stats are re-added
        // below from the constants.
        hideAttributeTooltip(stack);
        super.func_77624_a(stack, worldIn, tooltip, flagIn);
        if (!DESCRIPTION.isEmpty()) {
            for (String line : DESCRIPTION.split("\n")) {
                tooltip.add(TextFormatting.GRAY + line);
            }
        }
        tooltip.add("");
        tooltip.add(TextFormatting.GRAY + "When in main hand:");
        // The int cast prints 16 rather than 16.0.
        tooltip.add(" " + TextFormatting.DARK_GREEN + (int) ATTACK_DAMAGE + " Attack Damage");
        tooltip.add(" " + TextFormatting.DARK_GREEN + ATTACK_SPEED + " Attack Speed");
        tooltip.add("");
        // Shows the level to two decimals, using the same BLOCKS_PER_LEVEL passed to addProgress.
        tooltip.add(TextFormatting.YELLOW + "Current breaking level: "
                + String.format("%.2f", EfficiencyHelper.getDisplayLevel(stack, BLOCKS_PER_LEVEL)));
        tooltip.add(TextFormatting.DARK_GRAY + "(Diamond=8 for reference)");
        addSoulbindTooltip(stack, tooltip);
    }
}
