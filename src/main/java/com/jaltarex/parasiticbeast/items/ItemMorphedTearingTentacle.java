/*
 * Defines a melee item whose only main-hand attribute change lifts attack speed to 12.0. Its
 * damage, range, width and lifesteal constants appear in this class only in the tooltip. The
 * tooltip lists the newline-split description, the stats, the Combo text with literal numbers and
 * then the soulbind lines.
 */
package com.jaltarex.parasiticbeast.items;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;
import com.jaltarex.parasiticbeast.soulbind.ISoulbindable;

import java.util.List;
import java.util.UUID;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;

/**
 * Morphed Tearing Tentacle — ultra-fast multi-hit weapon.
 *
 * Stats:
 *  - 20 Attack Damage per hit
 *  - 12.0 Attack Speed  (vanilla modifier: +8.0 on the 4.0 base)
 *  - 5 blocks forward x 1 block wide thrust
 *  - 4% lifesteal
 *  - Builds Combo stacks on the target (2s, +2 damage per stack)
 */
public class ItemMorphedTearingTentacle extends Item implements ISoulbindable {

    private static final UUID ATTACK_DAMAGE_UUID =
            UUID.fromString("D4C7E9A2-0005-0001-0000-000000000001");
    private static final UUID ATTACK_SPEED_UUID  =
            UUID.fromString("D4C7E9A2-0005-0001-0000-000000000002");

    /**
     * Damage per hit as shown in the tooltip; no attribute modifier in this class uses it.
     */
    public static final double ATTACK_DAMAGE     = 20.0;
    public static final double ATTACK_SPEED       = 12.0;
    public static final double MAX_RANGE           = 5.0;
    public static final double THRUST_WIDTH        = 1.0;
    public static final float  LIFESTEAL_PERCENT   = 0.04f;

    /**
     * Three segments, each with its own §a colour code, because the split adds them as separate
     * tooltip lines.
     */
    private static final String DESCRIPTION =
            "§aYour body has developed a combat-focused tentacle that swings\n" +
            "§aso fast that parasites have a very hard time adapting to it.\n" +
            "§aEach landed hit builds Combo stacks on the target.";

    public ItemMorphedTearingTentacle() {
        setRegistryName("parasiticbeast", "morphed_tearing_tentacle");
        func_77655_b("parasiticbeast.morphed_tearing_tentacle");
        func_77637_a(CreativeTabs.field_78037_j);
        func_77625_d(1);
        func_77656_e(5000);
    }

    @Override
    public Multimap<String, AttributeModifier> getAttributeModifiers(
            EntityEquipmentSlot slot, ItemStack stack) {
        // A new map per call; slots other than MAINHAND return it empty.
        Multimap<String, AttributeModifier> modifiers = HashMultimap.create();
        if (slot == EntityEquipmentSlot.MAINHAND) {
            // Only attack speed is modified here.
            modifiers.put(SharedMonsterAttributes.field_188790_f.func_111108_a(),
                    new AttributeModifier(ATTACK_SPEED_UUID, "Weapon modifier",
                            ATTACK_SPEED - 4.0, 0)); // 4.0 base + 8.0 = 12.0
        }
        return modifiers;
    }

/**
 * Repair is disabled for this item.
 */
@Override
    public boolean isRepairable() { return false; }

    @Override
    public void func_77624_a(ItemStack stack, World worldIn,
                               List<String> tooltip, ITooltipFlag flagIn) {
        // Hide the vanilla attribute lines; the stats are listed below.
        hideAttributeTooltip(stack);
        for (String line : DESCRIPTION.split("\n")) tooltip.add(line);
        tooltip.add("");
        tooltip.add(TextFormatting.GRAY + "When in main hand:");
        // (int) 20.0 prints as "20", while the uncast ATTACK_SPEED below prints as "12.0".
        tooltip.add(" " + TextFormatting.DARK_GREEN + (int) ATTACK_DAMAGE + " Attack Damage");
        tooltip.add(" " + TextFormatting.DARK_GREEN + ATTACK_SPEED + " Attack Speed");
        // Reads "Thrust range: 5 x 1 blocks", taken from MAX_RANGE and THRUST_WIDTH.
        tooltip.add(" " + TextFormatting.DARK_GREEN + "Thrust range: " + (int) MAX_RANGE + " x " + (int) THRUST_WIDTH + " blocks");
        tooltip.add(" " + TextFormatting.DARK_GREEN + "Heals " + (int)(LIFESTEAL_PERCENT*100) + "% of damage dealt");
        tooltip.add("");
        tooltip.add(TextFormatting.LIGHT_PURPLE + "Combo "
                + TextFormatting.GRAY + "(2s per stack):");
        // The 2 here, and the "2 seconds" below, are literals, so the Combo text must be edited by
        // hand if those values change.
        tooltip.add(" " + TextFormatting.LIGHT_PURPLE + "+" + 2 + " damage per stack against that target");
        tooltip.add(" " + TextFormatting.LIGHT_PURPLE + "Every landed hit adds a stack and refreshes the timer (2 seconds)");
        tooltip.add("");
        // The soulbind lines close the tooltip.
        addSoulbindTooltip(stack, tooltip);
    }
}
