package com.jaltarex.parasiticbeast.events;

import com.jaltarex.parasiticbeast.items.ItemMorphedStabbingTentacle;
import com.jaltarex.parasiticbeast.items.ItemMorphedTearingTentacle;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * Directed beam thrust: Stabbing and Tearing Tentacles.
 *
 * Beam hit detection: entities within a narrow AABB extending from the player
 * along their look vector up to the thrust depth. Damage hits ALL entities in beam.
 *
 * Range: Stabbing 8 blocks, Tearing 5 blocks.
 * Stabbing: a normal hit followed by true damage with lifesteal, plus lethality.
 * Tearing: a normal hit with no knockback, 2 more for each Combo stack on the target.
 *
 * Durability: +1 per entity hit.
 */
public class TentacleThrustHandler {

    // Tracks which players' direct attack fired via AttackEntityEvent
    // so the passive beam in onLivingUpdate is skipped for that swing
    private final Map<UUID, Boolean> hitThisTick = new HashMap<>();
    /**
     * Stores the last seen swing state per player UUID, used to fire once at the start of each
     * swing.
     */
    private final Map<UUID, Boolean> wasSwinging  = new HashMap<>();

    /** Combo: each Tearing hit that lands adds a stack to its target, worth 2 more damage on the next. */
    private static final double COMBO_DAMAGE_PER_STACK = 2.0;
    /** A target left this many ticks without a Tearing hit loses its stacks. */
    private static final long COMBO_TICKS = 40;
    private final Map<UUID, Integer> comboStacks = new HashMap<>();
    private final Map<UUID, Long> comboLastHit = new HashMap<>();

    // -------------------------------------------------------------------------
    // EVENTS
    // -------------------------------------------------------------------------

    @SubscribeEvent(priority = EventPriority.HIGH)
    public void onAttackEntity(AttackEntityEvent event) {
        EntityPlayer player = event.getEntityPlayer();
        if (player.field_70170_p.field_72995_K) return;
        ItemStack held = player.func_184614_ca();
        Item item = held.func_77973_b();
        if (!(item instanceof ItemMorphedStabbingTentacle) && !(item instanceof ItemMorphedTearingTentacle)) return;

        // Non-living targets return before the mark or cancel, so the vanilla hit proceeds and the
        // passive beam may still fire.
        if (!(event.getTarget() instanceof EntityLivingBase)) return;

        // Mark the direct hit so the passive beam in onLivingUpdate skips this
        // swing, then replace the vanilla melee hit with the thrust. A swing already under way has
        // no rising edge to clear the mark, so it is left unmarked.
        if (!player.field_82175_bq) hitThisTick.put(player.func_110124_au(), true);
        // Canceling suppresses the vanilla melee hit, so all damage comes from doThrust.
        event.setCanceled(true);

        EntityLivingBase primary = (EntityLivingBase) event.getTarget();
        // The beam stops at the target, capped by range. With Stabbing, a target 3 blocks away
        // gives a 3-block beam, and one 10 blocks away gives 8.
        double depth = Math.min(maxRange(item), player.func_70032_d(primary));
        doThrust(player, held, item, depth);
    }

    /**
     * Passive beam when the player swings and hits nothing.
     * Uses the wasSwinging false→true rising edge. hitThisTick is set by
     * onAttackEntity and cleared here, so if it was set this swing an entity
     * WAS directly hit and the passive fires nothing.
     */
    @SubscribeEvent
    public void onLivingUpdate(LivingEvent.LivingUpdateEvent event) {
        if (!(event.getEntity() instanceof EntityPlayer)) return;
        EntityPlayer player = (EntityPlayer) event.getEntity();
        if (player.field_70170_p.field_72995_K) return;
        ItemStack held = player.func_184614_ca();
        Item item = held.func_77973_b();
        if (!(item instanceof ItemMorphedStabbingTentacle) && !(item instanceof ItemMorphedTearingTentacle)) return;

        UUID id = player.func_110124_au();
        boolean swingingNow  = player.field_82175_bq;
        boolean swingingPrev = wasSwinging.getOrDefault(id, false);
        wasSwinging.put(id, swingingNow);

        // Rising edge: fire the beam on a swing that hit nothing directly.
        if (swingingNow && !swingingPrev) {
            // Only the key's presence matters. Removing it clears the mark for the next swing.
            boolean hitSomething = hitThisTick.remove(id) != null;
            if (hitSomething) return;
            double max = maxRange(item);
            // Returns 0 when no living entity other than the player is within range, and then no
            // beam fires.
            double depth = farthestEntityInBeam(player, max);
            if (depth <= 0) return; // nothing in range to thrust at
            doThrust(player, held, item, depth);
        }
    }

    /**
     * Fires the (multi-hit) beam along the player's look vector, out to `depth`.
     */
    private void doThrust(EntityPlayer player, ItemStack held, Item item, double depth) {
        if (!ParasiteGatingHandler.isEligible(player)) return;
        // Guards against a zero-length beam, which would still form a box around the origin.
        if (depth <= 0) return;

        List<EntityLivingBase> targets = entitiesInBeam(player, depth);
        boolean stabbing = item instanceof ItemMorphedStabbingTentacle;
        boolean noKnockback = item instanceof ItemMorphedTearingTentacle;
        // Only the non-stabbing branch uses this value, so in practice it is 20 for Tearing.
        double damage = attackDamage(item);

        for (EntityLivingBase entity : targets) {
            if (entity == player) continue;
            // Snapshot motion before damaging so Tearing hits can undo knockback.
            double motionX = entity.field_70159_w;
            double motionY = entity.field_70181_x;
            double motionZ = entity.field_70179_y;
            if (stabbing) {
                hitStabbing(player, entity);
            } else {
                hitTearing(player, entity, damage);
            }
            if (noKnockback) {
                entity.field_70159_w = motionX;
                entity.field_70181_x = motionY;
                entity.field_70179_y = motionZ;
                // Clearing this flag along with the restored motion means the hit is not treated
                // as having changed the entity's velocity.
                entity.field_70133_I = false;
            }
            // Durability is charged per entity struck, even when the hit deals nothing.
            held.func_77972_a(1, player);
            // Stabbing hits also apply lethality (see LethalityHandler).
            if (stabbing) LethalityHandler.applyLethality(entity);
        }
    }

    /**
     * Stabbing attack: a normal 120 damage hit. If it landed and the target
     * survived, 60 true damage follows and heals the player by 4% of it.
     */
    private void hitStabbing(EntityPlayer player, EntityLivingBase entity) {
        // Health measured before and after shows what the normal hit actually removed, after any
        // reduction or cancellation.
        float before = entity.func_110143_aJ();
        entity.func_70097_a(DamageSource.func_76365_a(player), (float) ItemMorphedStabbingTentacle.NORMAL_DAMAGE);
        float normalDealt = Math.max(0F, before - entity.func_110143_aJ());
        // A hit that removed no health gets no true damage and no lifesteal.
        if (normalDealt <= 0) return;
        // A target killed by the first hit gets no follow-up.
        if (entity.func_110143_aJ() <= 0F) return;

        float trueDealt = dealTrueDamage(player, entity, (float) ItemMorphedStabbingTentacle.TRUE_DAMAGE);
        // Heals 4% of the returned amount: 60 gives 2.4 health.
        TentacleLifestealHandler.applyLifesteal(player, trueDealt, ItemMorphedStabbingTentacle.LIFESTEAL_PERCENT);
    }

    /**
     * Tearing attack: the base damage plus 2 for each Combo stack the target holds. A hit that lands
     * adds a stack and restarts the target's timer.
     */
    private void hitTearing(EntityPlayer player, EntityLivingBase entity, double damage) {
        UUID id = entity.func_110124_au();
        long now = entity.field_70170_p.func_82737_E();
        Long last = comboLastHit.get(id);
        int stacks = last != null && now - last < COMBO_TICKS ? comboStacks.get(id) : 0;
        if (entity.func_70097_a(DamageSource.func_76365_a(player), (float) (damage + COMBO_DAMAGE_PER_STACK * stacks))) {
            comboStacks.put(id, stacks + 1);
            comboLastHit.put(id, now);
        }
    }

    /**
     * Applies damage that ignores all armor, Resistance, and absorption -
     * setHealth is called directly instead of going through attackEntityFrom,
     * so nothing can intercept it.
     *
     * Returns the requested amount when applied. Returns 0 when nothing landed
     * (zero/negative request, or the target was already dead).
     */
    private float dealTrueDamage(EntityPlayer player, EntityLivingBase target, float amount) {
        // A dead target or a non-positive amount returns 0 without touching health.
        if (amount <= 0 || target.func_110143_aJ() <= 0F) return 0F;
        float newHealth = target.func_110143_aJ() - amount;
        // Health is set to exactly 0, never negative, before the death call.
        if (newHealth <= 0F) {
            target.func_70606_j(0F);
            target.func_70645_a(DamageSource.func_76365_a(player));
        } else {
            target.func_70606_j(newHealth);
        }
        // The full request is returned even on overkill. A target with 30 health hit for 60 is set
        // to 0 but returns 60, so lifesteal is still 2.4.
        return amount;
    }

    // -------------------------------------------------------------------------
    // BEAM HIT DETECTION
    // -------------------------------------------------------------------------

    private List<EntityLivingBase> entitiesInBeam(EntityPlayer player, double depth) {
        AxisAlignedBB box = beamBox(player, depth);
        return player.field_70170_p.func_72872_a(EntityLivingBase.class, box);
    }

    /**
     * Returns the distance to the farthest living entity in the beam box, or 0 when there is none.
     */
    private double farthestEntityInBeam(EntityPlayer player, double maxRange) {
        List<EntityLivingBase> targets = entitiesInBeam(player, maxRange);
        double farthest = 0;
        for (EntityLivingBase entity : targets) {
            if (entity == player) continue;
            double dist = player.func_70032_d(entity);
            // The box margins can take in entities slightly past maxRange, and this check drops
            // them.
            if (dist <= maxRange && dist > farthest) farthest = dist;
        }
        return farthest;
    }

    /**
     * The box is axis-aligned around the look segment, so diagonal looks widen it. Stabbing at 45°
     * between X and Z spans about 5.7 blocks on each axis, plus the 1-block margin.
     */
    private AxisAlignedBB beamBox(EntityPlayer player, double depth) {
        Vec3d origin = player.func_174791_d().func_72441_c(0, player.func_70047_e() - 0.5, 0);
        Vec3d look   = player.func_70040_Z();
        Vec3d end    = origin.func_178787_e(look.func_186678_a(depth));
        double half  = 0.5; // Narrow - this is a thrust, not a sweep
        double halfH = 1.0;

        return new AxisAlignedBB(
                Math.min(origin.field_72450_a, end.field_72450_a) - half, Math.min(origin.field_72448_b, end.field_72448_b) - halfH, Math.min(origin.field_72449_c, end.field_72449_c) - half,
                Math.max(origin.field_72450_a, end.field_72450_a) + half, Math.max(origin.field_72448_b, end.field_72448_b) + halfH, Math.max(origin.field_72449_c, end.field_72449_c) + half
        );
    }

    /**
     * Other items give 0, which doThrust's depth check turns into a no-op.
     */
    private double maxRange(Item item) {
        if (item instanceof ItemMorphedStabbingTentacle) return ItemMorphedStabbingTentacle.MAX_RANGE;
        if (item instanceof ItemMorphedTearingTentacle)  return ItemMorphedTearingTentacle.MAX_RANGE;
        return 0.0;
    }

    private double attackDamage(Item item) {
        if (item instanceof ItemMorphedStabbingTentacle) return ItemMorphedStabbingTentacle.ATTACK_DAMAGE;
        if (item instanceof ItemMorphedTearingTentacle)  return ItemMorphedTearingTentacle.ATTACK_DAMAGE;
        return 0.0;
    }
}
