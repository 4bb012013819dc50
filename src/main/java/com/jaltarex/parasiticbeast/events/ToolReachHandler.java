package com.jaltarex.parasiticbeast.events;

import com.jaltarex.parasiticbeast.items.ItemPaxel;
import com.jaltarex.parasiticbeast.items.ItemPhaxel;
import com.jaltarex.parasiticbeast.items.ItemPhaxelAxe;
import com.jaltarex.parasiticbeast.items.ItemPhaxelHoe;
import com.jaltarex.parasiticbeast.items.ItemPhaxelPickaxe;
import com.jaltarex.parasiticbeast.items.ItemPhaxelShovel;

import java.util.UUID;

import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

/**
 * Extends block reach for Morphed digging tools based on tool type.
 *
 *   Morphed Phaxel                      - +5 blocks
 *   Morphed Paxel                       - +4 blocks
 *   Morphed component tools (Pickaxe,
 *   Shovel, Axe, Hoe)                   - +3 blocks
 *
 * Implementation:
 *   Every tick (SERVER SIDE) the handler compares the existing modifier on
 *   REACH_DISTANCE with the bonus for the held item; if they differ, the old
 *   modifier is removed and the new one (if any) is applied.
 */
public class ToolReachHandler {

    // -------------------------------------------------------------------------
    // CONSTANTS
    // -------------------------------------------------------------------------

    // Fixed UUID so the modifier can be found again on later ticks.
    private static final UUID   UUID_TOOL_REACH    = UUID.fromString("a1b2c3d4-0002-0000-0000-000000000001");
    /**
     * The name is only a label. Lookup and removal go by UUID_TOOL_REACH, which differs from
     * TentacleReachHandler's, so each handler manages only its own modifier.
     */
    private static final String MODIFIER_NAME      = "MorphedToolReach";

    private static final double COMPONENT_REACH     = 3.0;
    private static final double PAXEL_REACH  = 4.0;
    private static final double PHAXEL_REACH = 5.0;

    // -------------------------------------------------------------------------
    // SERVER-SIDE EVENT
    // -------------------------------------------------------------------------

    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Only the END phase is used, so the check runs once per player per tick.
        if (event.phase != TickEvent.Phase.END) return;
        EntityPlayer player = event.player;

        if (player.field_70170_p.field_72995_K) return;
        // Only server-side players get the modifier from this handler.
        if (!(player instanceof EntityPlayerMP)) return;

        IAttributeInstance inst = player.func_110148_a(EntityPlayer.REACH_DISTANCE);
        if (inst == null) return;

        double targetReach = getReachBonus(player.func_184614_ca().func_77973_b());

        // Check if current modifier already matches target - avoid redundant remove+add
        AttributeModifier existing = inst.func_111127_a(UUID_TOOL_REACH);
        double currentReach = (existing != null) ? existing.func_111164_d() : 0.0;
        // An exact double comparison works because both values come from the same constants.
        if (currentReach == targetReach) return;

        // The old modifier must be removed before adding, because the attribute rejects a second
        // modifier with the same UUID. A target of 0 leaves none.
        if (existing != null) inst.func_111124_b(existing);
        if (targetReach > 0.0) {
            // Operation 0 adds the amount flat, so a Phaxel gives +5 blocks.
            inst.func_111121_a(new AttributeModifier(
                    UUID_TOOL_REACH, MODIFIER_NAME, targetReach, 0
            ));
        }
    }

    // -------------------------------------------------------------------------
    // HELPER
    // -------------------------------------------------------------------------

    /**
     * Returns the block-reach bonus for the item the player is currently holding in
     * their main hand. Returns 0 if the item is not one of the long-reach tools.
     */
    private double getReachBonus(Item item) {
        // Checks run top to bottom and the first match wins, so Phaxel is tested before Paxel and
        // the components.
        if (item instanceof ItemPhaxel)   return PHAXEL_REACH;
        if (item instanceof ItemPaxel)    return PAXEL_REACH;
        if (item instanceof ItemPhaxelPickaxe
         || item instanceof ItemPhaxelShovel
         || item instanceof ItemPhaxelAxe
         || item instanceof ItemPhaxelHoe)  return COMPONENT_REACH;
        return 0.0;
    }
}
