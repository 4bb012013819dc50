/*
 * Defines a melee item whose main-hand modifiers raise attack damage to 95 and set attack speed to
 * 1.4, and each hit costs one durability point. Reach, range, sweep, falloff and lifesteal
 * constants are read in this class only to format tooltip lines. The tooltip is the description
 * text split on newlines, then stat lines from the constants, then the soulbind lines from
 * ISoulbindable.
 */
package com.jaltarex.parasiticbeast.items;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;
import com.jaltarex.parasiticbeast.soulbind.ISoulbindable;

import java.util.List;
import java.util.UUID;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;

/**
 * Morphed Slashing Tentacle — crowd-clearing sweep weapon.
 *
 * Stats:
 *  - 95 Attack Damage
 *  - 1.4 Attack Speed  (vanilla modifier: -2.6)
 *  - 8 Attack Reach, 16 x 7 block sweep area
 *  - 2% lifesteal per target hit
 *  - 10-second Disembowelment effect
 */
public class ItemMorphedSlashingTentacle extends Item implements ISoulbindable {

    /**
     * The two UUIDs differ only in their last digit, which keeps the damage and speed modifiers
     * distinct from each other.
     */
    public static final UUID   ATTACK_DAMAGE_UUID   = UUID.fromString("D4C7E9A2-0003-0001-0000-000000000001");
    public static final UUID   ATTACK_SPEED_UUID    = UUID.fromString("D4C7E9A2-0003-0001-0000-000000000002");
    public static final double ATTACK_DAMAGE         = 95.0;
    // Final attack speed; the modifier is this minus the 4.0 base
    public static final double ATTACK_SPEED           = 1.4;
    public static final double REACH_BONUS            = 8.0;
    public static final double MAX_RANGE              = 16.0;
    public static final double SWEEP_WIDTH            = 7.0; // 16 x 7 blocks
    public static final double SWEEP_DEPTH            = 16.0; // matches max range
    /**
     * Formatted as (int)(0.05 * 100) = 5 into the "-5% damage per 2 blocks" tooltip line.
     */
    public static final double FALLOFF_PER_STEP       = 0.05; // -5% damage
    /**
     * (int)(LIFESTEAL_PERCENT * 100) prints as 2 in the tooltip.
     */
    public static final float  LIFESTEAL_PERCENT      = 0.02f; // 2% of damage dealt, per target hit

    /**
     * Each newline-separated segment starts with its own §a colour code, because the split below
     * adds each one as a separate tooltip entry.
     */
    private static final String DESCRIPTION =
            "§aYour body has developed a combat-focused tentacle best used for\n" +
            "§adealing with large crowds of enemies. Applies Disembowelment on hit.\n" +
            "§aTake leverage into account when using.";

    public ItemMorphedSlashingTentacle() {
        setRegistryName("parasiticbeast", "morphed_slashing_tentacle");
        func_77655_b("parasiticbeast.morphed_slashing_tentacle");
        func_77637_a(CreativeTabs.field_78037_j);
        func_77625_d(1);
        func_77656_e(5000);
    }

    @Override
    public Multimap<String, AttributeModifier> getAttributeModifiers(
            EntityEquipmentSlot slot, ItemStack stack) {
        // A fresh map per call; slots other than MAINHAND return it empty.
        Multimap<String, AttributeModifier> modifiers = HashMultimap.create();
        if (slot == EntityEquipmentSlot.MAINHAND) {
            modifiers.put(SharedMonsterAttributes.field_111264_e.func_111108_a(),
                    new AttributeModifier(ATTACK_DAMAGE_UUID, "Weapon modifier",
                            ATTACK_DAMAGE - 1.0, 0)); // 1.0 base + 94 = 95
            modifiers.put(SharedMonsterAttributes.field_188790_f.func_111108_a(),
                    new AttributeModifier(ATTACK_SPEED_UUID, "Weapon modifier",
                            ATTACK_SPEED - 4.0, 0)); // 4.0 base + (-2.6) = 1.4
        }
        return modifiers;
    }

    @Override
    public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
        // Only costs durability here.
        stack.func_77972_a(1, attacker);
        return true;
    }

    /**
     * Repair is disabled, so durability only goes down through hits.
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
        // Numbers are cast to int for display, giving "95" and "8", while ATTACK_SPEED prints as
        // the double "1.4".
        tooltip.add(" " + TextFormatting.DARK_GREEN + (int) ATTACK_DAMAGE + " Attack Damage");
        tooltip.add(" " + TextFormatting.DARK_GREEN + ATTACK_SPEED + " Attack Speed");
        tooltip.add(" " + TextFormatting.DARK_GREEN + (int) REACH_BONUS + " Attack Reach");
        tooltip.add("");
        // Reads "Sweep area: 16 x 7 blocks", taken from MAX_RANGE and SWEEP_WIDTH.
        tooltip.add(TextFormatting.GRAY + "Sweep area: " + (int) MAX_RANGE + " x " + (int) SWEEP_WIDTH + " blocks");
        tooltip.add(TextFormatting.GRAY + "-" + (int) (FALLOFF_PER_STEP * 100) + "% damage per 2 blocks closer than max range");
        tooltip.add(" " + TextFormatting.DARK_GREEN + "Heals " + (int) (LIFESTEAL_PERCENT * 100) + "% of damage dealt, per target hit");
        tooltip.add("");
        tooltip.add(TextFormatting.DARK_RED  + "Disembowelment " + TextFormatting.GRAY + "(10s):");
        tooltip.add(" " + TextFormatting.DARK_RED + "-25% Attack Damage, -30% Movement Speed");
        tooltip.add(" " + TextFormatting.DARK_RED + "Next hit taken deals 2x damage, then resets");
        tooltip.add("");
        // Soulbind lines close the tooltip, after the blank separator.
        addSoulbindTooltip(stack, tooltip);
    }
}
