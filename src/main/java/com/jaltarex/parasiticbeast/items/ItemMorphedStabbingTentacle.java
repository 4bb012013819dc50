/*
 * Defines a melee item whose only main-hand attribute change sets attack speed to 0.8. Its damage
 * split, thrust size and lifesteal constants appear in this class only as tooltip lines. The
 * tooltip lists the description, the stats, the Lethality text and then the soulbind lines.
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
 * Morphed Stabbing Tentacle — high single-target burst weapon.
 *
 * Stats:
 *  - 180 Attack Damage (120 normal + 60 true)
 *  - 0.8 Attack Speed  (vanilla modifier: -3.2)
 *  - 8 blocks forward x 1 block wide thrust
 *  - 4% lifesteal
 *  - Applies Lethality on hit (30s, 2% max HP/sec)
 */
public class ItemMorphedStabbingTentacle extends Item implements ISoulbindable {

    private static final UUID ATTACK_DAMAGE_UUID =
            UUID.fromString("D4C7E9A2-0004-0001-0000-000000000001");
    private static final UUID ATTACK_SPEED_UUID  =
            UUID.fromString("D4C7E9A2-0004-0001-0000-000000000002");

    /**
     * ATTACK_DAMAGE is kept equal to NORMAL_DAMAGE + TRUE_DAMAGE (120 + 60 = 180). All three
     * appear in the tooltip, so changing one without the others makes those lines disagree.
     */
    public static final double ATTACK_DAMAGE = 180.0;
    public static final double ATTACK_SPEED  = 0.8;
    public static final double NORMAL_DAMAGE = 120.0;
    public static final double TRUE_DAMAGE   = 60.0;
    public static final double MAX_RANGE     = 8.0;
    public static final double THRUST_WIDTH   = 1.0;
    public static final float  LIFESTEAL_PERCENT = 0.04f;

    /**
     * The description has no newline, so the split in the tooltip yields a single entry.
     */
    private static final String DESCRIPTION =
            "§cYour body has developed a combat-focused stabbing tentacle designed for high single-target damage. Applies Lethality on hit.";

    public ItemMorphedStabbingTentacle() {
        setRegistryName("parasiticbeast", "morphed_stabbing_tentacle");
        func_77655_b("parasiticbeast.morphed_stabbing_tentacle");
        func_77637_a(CreativeTabs.field_78037_j);
        func_77625_d(1);
        func_77656_e(5000);
    }

    @Override
    public Multimap<String, AttributeModifier> getAttributeModifiers(
            EntityEquipmentSlot slot, ItemStack stack) {
        // A new map per call; any slot but MAINHAND gets nothing.
        Multimap<String, AttributeModifier> modifiers = HashMultimap.create();
        if (slot == EntityEquipmentSlot.MAINHAND) {
            // Only attack speed is modified here.
            modifiers.put(SharedMonsterAttributes.field_188790_f.func_111108_a(),
                    new AttributeModifier(ATTACK_SPEED_UUID, "Weapon modifier",
                            ATTACK_SPEED - 4.0, 0)); // 4.0 base + (-3.2) = 0.8
        }
        return modifiers;
    }

/**
 * Repair is turned off for this item.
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
        // Cast to int for display: "180 Attack Damage", followed by indented "120 normal" and "60
        // true" lines.
        tooltip.add(" " + TextFormatting.DARK_GREEN + (int) ATTACK_DAMAGE + " Attack Damage");
        tooltip.add("   " + TextFormatting.GRAY + "(" + (int) NORMAL_DAMAGE + " normal, resistible by adaptation)");
        tooltip.add("   " + TextFormatting.GRAY + "(" + (int) TRUE_DAMAGE   + " true, guaranteed unless fully adapted)");
        // A double concatenated directly, so it prints as "0.8".
        tooltip.add(" " + TextFormatting.DARK_GREEN + ATTACK_SPEED + " Attack Speed");
        tooltip.add(" " + TextFormatting.DARK_GREEN + "Thrust range: " + (int) MAX_RANGE + " x " + (int) THRUST_WIDTH + " blocks");
        // 0.04 * 100 truncates to 4, giving "Heals 4% of damage dealt".
        tooltip.add(" " + TextFormatting.DARK_GREEN + "Heals " + (int)(LIFESTEAL_PERCENT*100) + "% of damage dealt");
        tooltip.add("");
        tooltip.add(TextFormatting.DARK_GREEN + "Lethality "
                + TextFormatting.GRAY + "(30s):");
        tooltip.add(" " + TextFormatting.DARK_GREEN + "2% max HP damage per second");
        tooltip.add(" " + TextFormatting.DARK_GREEN + "-50% healing received");
        // These Lethality numbers are literals rather than constants, so they have to be edited
        // here directly.
        tooltip.add(" " + TextFormatting.DARK_GREEN + "Takes 40 damage after healing while active");
        tooltip.add("");
        // The soulbind lines come last.
        addSoulbindTooltip(stack, tooltip);
    }
}
