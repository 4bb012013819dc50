/*
 * Decides whether a player may use soulbindable items, and cancels the use when not. For each
 * registry name in a set, isEligible searches the four armor slots, the main inventory and the
 * offhand. ownsFullSet needs all four names found, so the pieces may be spread across those
 * places. Each interaction listener passes the relevant stack to shouldBlock. That method checks
 * the item first, then eligibility, and on the server sends a throttled notice, tracked per player
 * UUID in lastMessageTick.
 */
package com.jaltarex.parasiticbeast.events;

import com.jaltarex.parasiticbeast.soulbind.ISoulbindable;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * Locks every item implementing {@link ISoulbindable} until the player owns a full base SRP armor set or a full
 * sentient SRP armor set. A piece counts when it is worn, in the main inventory or in the offhand; only the
 * registry name is compared, metadata is ignored.
 *
 * <p>While locked, attacks, item and block interactions and block breaking with such an item are cancelled,
 * break speed is set to zero, and a red notice is sent at most once every {@value #MESSAGE_COOLDOWN_TICKS} ticks.
 */
public class ParasiteGatingHandler {

    private static final String[] BASE_SET = {
            "srparasites:armor_helm", "srparasites:armor_chest",
            "srparasites:armor_pants", "srparasites:armor_boots"
    };

    /**
     * Each set is checked on its own as a whole, so a mix such as two base and two sentient pieces
     * satisfies neither set.
     */
    private static final String[] BEAST_SET = {
            "srparasites:armor_helm_sentient", "srparasites:armor_chest_sentient",
            "srparasites:armor_pants_sentient", "srparasites:armor_boots_sentient"
    };

    private static final String BLOCKED_MESSAGE = "You must become a parasite to use this";
    private static final int MESSAGE_COOLDOWN_TICKS = 20;

    private final Map<UUID, Integer> lastMessageTick = new HashMap<>();

    private static boolean isGated(ItemStack stack) {
        return !stack.func_190926_b() && stack.func_77973_b() instanceof ISoulbindable;
    }

    private static boolean matches(ItemStack stack, String registryName) {
        if (stack.func_190926_b()) return false;
        ResourceLocation rn = stack.func_77973_b().getRegistryName();
        // Compared as the full namespace:path text, for example srparasites:armor_helm, so both
        // parts must match; an item with no registry name never matches.
        return rn != null && rn.toString().equals(registryName);
    }

    private static boolean ownsPiece(EntityPlayer player, String registryName) {
        for (EntityEquipmentSlot slot : new EntityEquipmentSlot[]{
                EntityEquipmentSlot.HEAD, EntityEquipmentSlot.CHEST, EntityEquipmentSlot.LEGS, EntityEquipmentSlot.FEET}) {
            if (matches(player.func_184582_a(slot), registryName)) return true;
        }
        for (ItemStack stack : player.field_71071_by.field_70462_a) {
            if (matches(stack, registryName)) return true;
        }
        for (ItemStack stack : player.field_71071_by.field_184439_c) {
            if (matches(stack, registryName)) return true;
        }
        return false;
    }

    private static boolean ownsFullSet(EntityPlayer player, String[] registryNames) {
        for (String name : registryNames) {
            if (!ownsPiece(player, name)) return false;
        }
        return true;
    }

    public static boolean isEligible(EntityPlayer player) {
        return ownsFullSet(player, BASE_SET) || ownsFullSet(player, BEAST_SET);
    }

    private boolean shouldBlock(EntityPlayer player, ItemStack stack) {
        // A stack that isn't gated returns before the eligibility search, so ordinary items cost
        // only this check.
        if (!isGated(stack)) return false;
        if (isEligible(player)) return false;

        // The client also returns true and cancels, but only the server sends the notice and
        // writes lastMessageTick.
        if (!player.field_70170_p.field_72995_K) {
            int now = player.field_70173_aa;
            Integer last = lastMessageTick.get(player.func_110124_au());
            // The tick counter restarts on respawn, so a stored tick ahead of it is treated as expired.
            if (last == null || now < last || now - last >= MESSAGE_COOLDOWN_TICKS) {
                player.func_145747_a(new TextComponentString(TextFormatting.RED + BLOCKED_MESSAGE));
                lastMessageTick.put(player.func_110124_au(), now);
            }
        }
        return true;
    }

    /**
     * HIGHEST priority runs this before normal-priority listeners; once the event is cancelled,
     * listeners that don't receive cancelled events skip the attack.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public void onAttackEntity(AttackEntityEvent event) {
        // Uses the stack the player is holding, because the attack event itself carries no item.
        if (shouldBlock(event.getEntityPlayer(), event.getEntityPlayer().func_184614_ca())) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
        if (shouldBlock(event.getEntityPlayer(), event.getItemStack())) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        if (shouldBlock(event.getEntityPlayer(), event.getItemStack())) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public void onRightClickEmpty(PlayerInteractEvent.RightClickEmpty event) {
        if (shouldBlock(event.getEntityPlayer(), event.getItemStack())) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public void onLeftClickBlock(PlayerInteractEvent.LeftClickBlock event) {
        if (shouldBlock(event.getEntityPlayer(), event.getItemStack())) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public void onBreakSpeed(PlayerEvent.BreakSpeed event) {
        // Calls isGated and isEligible directly instead of shouldBlock, so this frequently fired
        // event sends no notice and records no tick.
        if (isGated(event.getEntityPlayer().func_184614_ca()) && !isEligible(event.getEntityPlayer())) {
            event.setNewSpeed(0.0F);
        }
    }

    @SubscribeEvent
    public void onBlockBreak(BlockEvent.BreakEvent event) {
        EntityPlayer player = event.getPlayer();
        // A break event fired without a player is never blocked.
        if (player == null) return;
        if (shouldBlock(player, player.func_184614_ca())) {
            event.setCanceled(true);
        }
    }
}
