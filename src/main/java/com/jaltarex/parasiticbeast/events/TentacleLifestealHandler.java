package com.jaltarex.parasiticbeast.events;

import com.jaltarex.parasiticbeast.items.ItemMorphedSlashingTentacle;
import com.jaltarex.parasiticbeast.items.ItemMorphedTearingTentacle;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * Tentacle lifesteal. A player holding the Slashing or the Tearing tentacle heals that item's
 * LIFESTEAL_PERCENT of the damage each living target takes from it. The Stabbing tentacle's share
 * comes from TentacleThrustHandler, the Seeking tentacle's from its shot.
 */
public class TentacleLifestealHandler {

    /** Heals the entity by amount x percent, when that is above zero. */
    public static void applyLifesteal(EntityLivingBase entity, float amount, float percent) {
        float heal = amount * percent;
        if (heal > 0) entity.func_70691_i(heal);
    }

    /** LOWEST, so the amount is the one every other handler has left. */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public void onLivingHurt(LivingHurtEvent event) {
        if (!(event.getSource().func_76346_g() instanceof EntityPlayer)) return;
        EntityPlayer player = (EntityPlayer) event.getSource().func_76346_g();
        if (player.field_70170_p.field_72995_K) return;
        Item held = player.func_184614_ca().func_77973_b();
        if (held instanceof ItemMorphedSlashingTentacle) {
            applyLifesteal(player, event.getAmount(), ItemMorphedSlashingTentacle.LIFESTEAL_PERCENT);
        } else if (held instanceof ItemMorphedTearingTentacle) {
            applyLifesteal(player, event.getAmount(), ItemMorphedTearingTentacle.LIFESTEAL_PERCENT);
        }
    }
}
