package com.jaltarex.parasiticbeast.soulbind;

import com.jaltarex.parasiticbeast.client.ModKeyBindings;

import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.text.TextFormatting;

/**
 * An item that can be soulbound: a soulbound stack comes back to its player after death
 * (TentacleSoulbindHandler). The state is kept in the stack's NBT, so the items implement none of
 * these methods. Every ISoulbindable is also locked until its player owns a full SRP armour set
 * (ParasiteGatingHandler).
 */
public interface ISoulbindable {

    String NBT_SOULBOUND = "ParasiticBeastSoulbound";

    /**
     * Bit 2 of the vanilla HideFlags tag hides the attribute-modifier lines of a tooltip.
     */
    int HIDE_ATTRIBUTES_FLAG = 2;

    default boolean isSoulbound(ItemStack stack) {
        return stack.func_77942_o() && stack.func_77978_p().func_74767_n(NBT_SOULBOUND);
    }

    default void setSoulbound(ItemStack stack, boolean soulbound) {
        if (!stack.func_77942_o()) stack.func_77982_d(new NBTTagCompound());
        stack.func_77978_p().func_74757_a(NBT_SOULBOUND, soulbound);
    }

    /** Sent to the player when the held item is bound. */
    default String getSoulboundMessage() {
        return "Your flesh binds to this item. It will return to you after death.";
    }

    /** Sent to the player when the held item is released. */
    default String getUnboundMessage() {
        return "Your flesh releases this item. It will drop on death.";
    }

    /** One line: whether the stack is soulbound, and the key that toggles it. */
    default void addSoulbindTooltip(ItemStack stack, List<String> tooltip) {
        String key = ModKeyBindings.SOULBIND.getDisplayName();
        tooltip.add(isSoulbound(stack)
                ? TextFormatting.LIGHT_PURPLE + "Soulbound" + TextFormatting.DARK_GRAY + " (" + key + " to unbind)"
                : TextFormatting.GRAY + "Not soulbound" + TextFormatting.DARK_GRAY + " (" + key + " to soulbind)");
    }

    /** Hides the vanilla attribute lines, for tooltips that list their stats by hand. */
    default void hideAttributeTooltip(ItemStack stack) {
        if (!stack.func_77942_o()) stack.func_77982_d(new NBTTagCompound());
        NBTTagCompound tag = stack.func_77978_p();
        tag.func_74768_a("HideFlags", tag.func_74762_e("HideFlags") | HIDE_ATTRIBUTES_FLAG);
    }
}
