package com.jaltarex.parasiticbeast.events;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;

/**
 * {@link InventoryPlayer} whose per-slot stack limit is raised to {@value #RAISED_STACK_LIMIT}.
 */
public class OversizedInventoryPlayer extends InventoryPlayer {

    private static final int RAISED_STACK_LIMIT = 100;

    public OversizedInventoryPlayer(EntityPlayer player) {
        super(player);
    }

    /**
     * Returns 100 for every slot, whatever the stack or slot index.
     */
    @Override
    public int func_70297_j_() {
        return RAISED_STACK_LIMIT;
    }
}
