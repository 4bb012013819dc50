package com.jaltarex.parasiticbeast.events;

import com.jaltarex.parasiticbeast.effects.ModEffects;
import com.jaltarex.parasiticbeast.items.ItemMorphedSlashingTentacle;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * Morphed Slashing Tentacle - sweep AoE.
 *
 * Every swing sweeps a wide box in front of the player and damages every
 * living entity in it (except the directly hit target), scaled by distance.
 * Damage taken from a player holding the tentacle is scaled the same way and
 * applies Disembowelment.
 *
 * Durability: +1 per entity hit by the sweep.
 */
public class TentacleSweepHandler {

    /**
     * Amplifier 0 is effect level I.
     */
    private static final int DISEMBOWELMENT_AMPLIFIER = 0;

    // Tracks which players' direct attack fired via AttackEntityEvent
    // so the passive sweep in onLivingUpdate is skipped for that swing
    private final Map<UUID, Boolean> hitThisTick = new HashMap<>();
    /**
     * Stores the last seen swing state per player UUID. It is written every tick, so a swing
     * lasting several ticks triggers only on its first tick.
     */
    private final Map<UUID, Boolean> wasSwinging  = new HashMap<>();
    /** Set while doSweep deals its hits, which it has already scaled by distance. */
    private boolean sweeping;

    // -------------------------------------------------------------------------
    // EVENTS
    // -------------------------------------------------------------------------

    @SubscribeEvent(priority = EventPriority.HIGH)
    public void onAttackEntity(AttackEntityEvent event) {
        EntityPlayer player = event.getEntityPlayer();
        if (player.field_70170_p.field_72995_K) return;
        ItemStack held = player.func_184614_ca();
        if (!(held.func_77973_b() instanceof ItemMorphedSlashingTentacle)) return;

        // Mark that this swing had a direct entity hit - passive sweep skips in onLivingUpdate.
        // A swing already under way has no rising edge to clear the mark, so it is left unmarked.
        if (!player.field_82175_bq) hitThisTick.put(player.func_110124_au(), true);

        // The direct target is passed so doSweep skips it. A non-living target gives null, so
        // nothing is skipped. The event is not canceled, so the primary still takes the normal
        // hit.
        EntityLivingBase primary = event.getTarget() instanceof EntityLivingBase
                ? (EntityLivingBase) event.getTarget() : null;
        doSweep(player, held, primary);
    }

    /**
     * Passive sweep when the player swings and hits nothing.
     *
     * Uses the wasSwinging false→true rising edge. hitThisTick is set by
     * onAttackEntity and cleared here; if it was never set this swing,
     * no entity was directly hit → sweep fires.
     */
    @SubscribeEvent
    public void onLivingUpdate(LivingEvent.LivingUpdateEvent event) {
        if (!(event.getEntity() instanceof EntityPlayer)) return;
        EntityPlayer player = (EntityPlayer) event.getEntity();
        if (player.field_70170_p.field_72995_K) return;
        ItemStack held = player.func_184614_ca();
        if (!(held.func_77973_b() instanceof ItemMorphedSlashingTentacle)) return;

        UUID id = player.func_110124_au();
        boolean swingingNow  = player.field_82175_bq;
        boolean swingingPrev = wasSwinging.getOrDefault(id, false);
        wasSwinging.put(id, swingingNow);

        // Rising edge: new swing starting
        if (swingingNow && !swingingPrev) {
            // Only the key's presence matters, since the stored value is always true. Removing it
            // clears the mark before the next swing.
            boolean hitSomething = hitThisTick.remove(id) != null;
            if (!hitSomething) {
                // Nothing directly hit → passive sweep
                doSweep(player, held, null);
            }
        }
    }

    @SubscribeEvent(priority = EventPriority.NORMAL)
    public void onLivingHurt(LivingHurtEvent event) {
        if (!(event.getSource().func_76346_g() instanceof EntityPlayer)) return;
        EntityPlayer player = (EntityPlayer) event.getSource().func_76346_g();
        if (player.field_70170_p.field_72995_K) return;
        ItemStack held = player.func_184614_ca();
        if (!(held.func_77973_b() instanceof ItemMorphedSlashingTentacle)) return;

        double distance = event.getEntity().func_70032_d(player);
        // Worked example: a target 3 blocks away gives floor(13/2) = 6 steps, so the damage is
        // ×0.70. Adjacent targets get ×0.60, and targets 16 or more blocks away get ×1.0.
        if (!sweeping) event.setAmount(event.getAmount() * (float) proximityMultiplier(distance));

        // Mark the hurt entity as disemboweled
        if (event.getEntity() instanceof EntityLivingBase) {
            // This applies to every hurt whose true source is this player, including doSweep hits,
            // since they use a player damage source.
            applyDisembowelment((EntityLivingBase) event.getEntity());
        }
    }

    // -------------------------------------------------------------------------
    // SWEEP LOGIC
    // -------------------------------------------------------------------------

    /**
     * @param primaryTarget The entity that was directly hit, or null for a passive swing.
     *                      When null, every candidate in the box is treated as an AoE target.
     */
    private void doSweep(EntityPlayer player, ItemStack held, EntityLivingBase primaryTarget) {
        // An ineligible player gets no sweep damage and no durability loss.
        if (!ParasiteGatingHandler.isEligible(player)) return;

        // The origin sits half a block below eye height.
        Vec3d origin = player.func_174791_d().func_72441_c(0, player.func_70047_e() - 0.5, 0);
        Vec3d look   = player.func_70040_Z();
        Vec3d end    = origin.func_178787_e(look.func_186678_a(ItemMorphedSlashingTentacle.SWEEP_DEPTH));
        // Wide sweep arc - covers a generous forward swipe
        double halfW = 3.5;
        double halfH = 2.0;

        // The box is axis-aligned around the whole 16-block segment plus margins, so its size
        // depends on look direction. Looking along +X it is 23 by 7 blocks across. Looking 45°
        // between X and Z it is about 18.3 by 18.3.
        AxisAlignedBB box = new AxisAlignedBB(
                Math.min(origin.field_72450_a, end.field_72450_a) - halfW, Math.min(origin.field_72448_b, end.field_72448_b) - halfH, Math.min(origin.field_72449_c, end.field_72449_c) - halfW,
                Math.max(origin.field_72450_a, end.field_72450_a) + halfW, Math.max(origin.field_72448_b, end.field_72448_b) + halfH, Math.max(origin.field_72449_c, end.field_72449_c) + halfW
        );

        // All sweep hits have distance-scaled damage
        List<EntityLivingBase> targets = player.field_70170_p.func_72872_a(EntityLivingBase.class, box);

        for (EntityLivingBase entity : targets) {
            // The player stands inside the box and would otherwise hit itself.
            if (entity == player) continue;
            // Skip the primary entity - it already took the direct hit.
            // When primaryTarget is null (passive swing), no one is skipped.
            if (entity == primaryTarget) continue;
            double dist = entity.func_70032_d(player);
            // Worked example: a target 3 blocks away takes 95 × 0.70 = 66.5.
            float damage = (float)(ItemMorphedSlashingTentacle.ATTACK_DAMAGE * proximityMultiplier(dist));
            sweeping = true;
            entity.func_70097_a(DamageSource.func_76365_a(player), damage);
            sweeping = false;
            // Each entity struck costs one durability point, so a crowded sweep wears the item
            // faster.
            held.func_77972_a(1, player);
        }
    }

    // -------------------------------------------------------------------------
    // PROXIMITY FALLOFF
    // -------------------------------------------------------------------------

    /**
     * Steps down 5% for every full 2 blocks the target is inside 16 blocks,
     * with a floor of 5%. Targets at 16+ blocks get 100%.
     */
    private static double proximityMultiplier(double distance) {
        // Counts the whole 2-block bands between the target and 16 blocks. The distance is capped
        // at 16, so steps is never negative.
        int    steps    = (int) Math.floor((ItemMorphedSlashingTentacle.MAX_RANGE - Math.min(distance, ItemMorphedSlashingTentacle.MAX_RANGE)) / 2.0);
        // Steps peaks at 8 (distance 0), so the result ranges from 0.60 to 1.0.
        return Math.max(0.05, 1.0 - steps * ItemMorphedSlashingTentacle.FALLOFF_PER_STEP);
    }

    // -------------------------------------------------------------------------
    // DISEMBOWELMENT
    // -------------------------------------------------------------------------

    /**
     * Applies the Disembowelment effect for 200 ticks.
     */
    private static void applyDisembowelment(EntityLivingBase target) {
        // 200 ticks is 10 seconds at 20 ticks per second. The effect is not ambient and shows
        // particles.
        target.func_70690_d(new PotionEffect(ModEffects.DISEMBOWELMENT, 200, DISEMBOWELMENT_AMPLIFIER, false, true));
    }
}
