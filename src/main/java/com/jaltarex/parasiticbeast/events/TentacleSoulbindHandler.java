package com.jaltarex.parasiticbeast.events;

import com.jaltarex.parasiticbeast.soulbind.ISoulbindable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraftforge.event.entity.player.PlayerDropsEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * Keeps soulbound items with the player across death.
 *
 * ---- HOW IT WORKS ----
 *
 * On death: Forge fires PlayerDropsEvent with all items the player
 * would normally drop. We scan that list; any soulbound item is removed
 * from the drop list and stored in a pending map keyed by UUID.
 *
 * On respawn: Forge fires PlayerEvent.Clone (isWasDeath = true) when
 * the new player entity is created. We retrieve the pending items and
 * give them back to the new player.
 */
public class TentacleSoulbindHandler {

    // -------------------------------------------------------------------------
    // STATE
    // -------------------------------------------------------------------------

    /** Items saved on death, waiting to be returned on clone. Keyed by player UUID. */
    private final Map<UUID, NonNullList<ItemStack>> pendingRestore = new HashMap<>();

    // -------------------------------------------------------------------------
    // HELPERS
    // -------------------------------------------------------------------------

    private static boolean isSoulbound(ItemStack stack) {
        // Empty stacks are rejected first, so the item is never queried for them.
        if (stack.func_190926_b()) return false;
        return stack.func_77973_b() instanceof ISoulbindable
                && ((ISoulbindable) stack.func_77973_b()).isSoulbound(stack);
    }

    // -------------------------------------------------------------------------
    // EVENTS
    // -------------------------------------------------------------------------

    /**
     * Fires on the dying player at HIGH priority so we intercept the drop
     * list before lower-priority handlers act on the same list.
     */
    @SubscribeEvent(priority = EventPriority.HIGH)
    public void onPlayerDrops(PlayerDropsEvent event) {
        UUID id = event.getEntityPlayer().func_110124_au();

        NonNullList<ItemStack> saved = NonNullList.func_191196_a();
        // Matches are collected and removed after the loop. Removing from the drop list while
        // iterating it would throw ConcurrentModificationException.
        List<EntityItem> toRemove = new ArrayList<>();

        for (EntityItem entityItem : event.getDrops()) {
            if (isSoulbound(entityItem.func_92059_d())) {
                saved.add(entityItem.func_92059_d().func_77946_l());
                toRemove.add(entityItem);
            }
        }

        // Remove soulbound entities from the drop list so they don't
        // spawn as floating EntityItems in the world
        event.getDrops().removeAll(toRemove);

        // No entry is stored when nothing was soulbound. onPlayerClone then finds null for this
        // UUID and returns early.
        if (!saved.isEmpty()) {
            pendingRestore.put(id, saved);
        }
    }

    /**
     * Fires on the newly created player entity after respawn.
     * Returns the saved soulbound items to the player's inventory.
     *
     * isWasDeath = true means this Clone came from a death-respawn,
     * not from a dimension change - we only care about death.
     */
    @SubscribeEvent
    public void onPlayerClone(PlayerEvent.Clone event) {
        if (!event.isWasDeath()) return;

        UUID id = event.getEntityPlayer().func_110124_au();
        // remove, not get, so each saved list is handed back exactly once. The lookup matches
        // because the respawned entity keeps the dead player's UUID.
        NonNullList<ItemStack> saved = pendingRestore.remove(id);
        if (saved == null) return;

        // Items are added one at a time, so only the stacks that do not fit reach the drop
        // fallback.
        EntityPlayer newPlayer = event.getEntityPlayer();

        for (ItemStack stack : saved) {
            if (!newPlayer.field_71071_by.func_70441_a(stack)) {
                // Inventory completely full - drop at feet as absolute fallback
                newPlayer.func_71019_a(stack, false);
            }
        }
    }
}
