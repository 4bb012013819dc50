/*
 * Keeps one reach-distance modifier, found by a fixed UUID, in step with the main-hand item at the
 * end of every tick. Server player ticks and client ticks both read the held item and pass it to
 * applyReach. applyReach asks getReachBonus for the wanted bonus, which is nonzero only for the
 * Morphed Slashing Tentacle. When the bonus differs from the modifier already present, applyReach
 * replaces that modifier or drops it.
 */
package com.jaltarex.parasiticbeast.events;

import com.jaltarex.parasiticbeast.items.ItemMorphedSlashingTentacle;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Extends block reach while a Morphed Slashing Tentacle is held in the main hand.
 *
 * Uses the same single-modifier approach as ToolReachHandler, with its own UUID.
 */
public class TentacleReachHandler {

    // -------------------------------------------------------------------------
    // CONSTANTS
    // -------------------------------------------------------------------------

    private static final UUID   UUID_TENTACLE_REACH = UUID.fromString("D4C7E9A2-0003-0001-0000-000000000003");
    private static final String MODIFIER_NAME       = "MorphedSlashingTentacleReach";

    // -------------------------------------------------------------------------
    // EVENTS
    // -------------------------------------------------------------------------

    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Only the END phase runs, so the modifier is checked once per tick.
        if (event.phase != TickEvent.Phase.END) return;

        EntityPlayer player = event.player;
        // Server-side players only; the local client player is handled by onClientTick.
        if (player.field_70170_p.field_72995_K) return;
        if (!(player instanceof EntityPlayerMP)) return;

        applyReach(player, player.func_184614_ca().func_77973_b());
    }

    /**
     * SideOnly removes this method outside the client, where the Minecraft client class is absent.
     */
    @SideOnly(Side.CLIENT)
    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;

        EntityPlayerSP player = Minecraft.func_71410_x().field_71439_g;
        // There is no local player before a world is joined.
        if (player == null) return;

        applyReach(player, player.func_184614_ca().func_77973_b());
    }

    private void applyReach(EntityPlayer player, Item heldItem) {
        IAttributeInstance inst = player.func_110148_a(EntityPlayer.REACH_DISTANCE);
        if (inst == null) return;

        double target = getReachBonus(heldItem);

        // The fixed UUID finds the modifier that an earlier tick added.
        AttributeModifier existing = inst.func_111127_a(UUID_TENTACLE_REACH);
        double current = existing != null ? existing.func_111164_d() : 0.0;
        // An exact double comparison works because both values come from the same constant,
        // REACH_BONUS, or 0.0.
        if (current == target) return;

        // The old modifier is removed before the new one is added, because an attribute holds only
        // one modifier per UUID. For example, switching from the tentacle to a sword removes the
        // modifier and adds nothing.
        if (existing != null) inst.func_111124_b(existing);
        if (target > 0.0) {
            // Operation 0 adds the bonus directly to the base reach.
            inst.func_111121_a(new AttributeModifier(UUID_TENTACLE_REACH, MODIFIER_NAME, target, 0));
        }
    }

    // -------------------------------------------------------------------------
    // HELPERS
    // -------------------------------------------------------------------------

    private double getReachBonus(Item item) {
        if (item instanceof ItemMorphedSlashingTentacle) return ItemMorphedSlashingTentacle.REACH_BONUS;
        return 0.0;
    }
}
