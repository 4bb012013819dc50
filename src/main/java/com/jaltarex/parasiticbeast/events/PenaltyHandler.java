package com.jaltarex.parasiticbeast.events;

import com.jaltarex.parasiticbeast.effects.ModEffects;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.world.WorldServer;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHealEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * Handles the Penalty effect:
 *  - Redstone particle stream for the full 8s duration
 *  - Each heal detected adds a damage-over-time instance dealing
 *    30 true damage every second for 5 seconds
 */
public class PenaltyHandler {

  private static final Random RAND = new Random();

  // Particle color as 0-1 floats
  private static final float[] COLOR = {
      0.45F,
      0.1F,
      0.08F
  };

  private static final int PARTICLE_INTERVAL_TICKS = 5;

  /**
   * Each instance hits 5 times: on updates 20, 40, 60, 80 and 100. That is 150 damage in total
   * before it is removed.
   */
  private static final class DotInstance {
    int ticksUntilNextDamage = 20;
    int ticksRemaining = 100;
  }

  // Damage source used when penalty damage kills the entity
  private static final DamageSource PENALTY_DAMAGE = new DamageSource("penalty");

  // UUID -> remaining penalty ticks
  private static final Map<UUID, Integer> ACTIVE = new HashMap<>();

  // UUID -> list of active DoT instances (one per detected heal)
  private static final Map<UUID, List<DotInstance>> DOTS = new HashMap<>();

  // -------------------------------------------------------------------------
  // Public API
  // -------------------------------------------------------------------------

  /**
   * Starts the Penalty effect on the given entity.
   * Also applies the Penalty potion effect.
   */
  public static void applyPenalty(EntityLivingBase target) {
    // Re-applying overwrites the count, so the timer restarts at 160 instead of stacking. The map
    // count and the potion expire independently.
    ACTIVE.put(target.func_110124_au(), 160); // 8 seconds
    target.func_70690_d(new PotionEffect(ModEffects.PENALTY, 160, 0, false, true));
  }

  /**
   * Returns true if the entity is currently under the Penalty effect.
   */
  public static boolean isPenaltyActive(EntityLivingBase entity) {
    // Reads the map, not the potion, so removing the potion does not end the penalty early.
    return ACTIVE.containsKey(entity.func_110124_au());
  }

  // -------------------------------------------------------------------------
  // Damage — sets health directly, bypassing armor and resistance effects
  // -------------------------------------------------------------------------

  private static void dealTrueDamage(EntityLivingBase target, float amount) {
    // A no-op on a dead target, so onDeath runs at most once through this path.
    if (amount <= 0 || target.func_110143_aJ() <= 0) return;
    float newHealth = target.func_110143_aJ() - amount;
    if (newHealth <= 0) {
      target.func_70606_j(0);
      // setHealth skips the normal damage path, so onDeath is called here with PENALTY_DAMAGE as
      // the cause.
      target.func_70645_a(PENALTY_DAMAGE);
    } else {
      target.func_70606_j(newHealth);
    }
  }

  // -------------------------------------------------------------------------
  // Tick handler
  // -------------------------------------------------------------------------

  @SubscribeEvent
  public void onLivingUpdate(LivingEvent.LivingUpdateEvent event) {
    if (!(event.getEntity() instanceof EntityLivingBase)) return;
    EntityLivingBase entity = (EntityLivingBase) event.getEntity();
    // Both maps are server-side only.
    if (entity.field_70170_p.field_72995_K) return;

    UUID id = entity.func_110124_au();

    // Clean up on death
    if (entity.func_110143_aJ() <= 0) {
      // Dropping both maps on death stops further hits and ends the particles.
      ACTIVE.remove(id);
      DOTS.remove(id);
      return;
    }

    // --- DoT processing ---
    List<DotInstance> instances = DOTS.get(id);
    if (instances != null && !instances.isEmpty()) {
      Iterator<DotInstance> it = instances.iterator();
      while (it.hasNext()) {
        DotInstance dot = it.next();
        dot.ticksUntilNextDamage--;
        // Checked before each hit so a kill from an earlier instance in the same loop does not
        // trigger further damage.
        if (dot.ticksUntilNextDamage <= 0 && entity.func_110143_aJ() > 0) {
          dealTrueDamage(entity, 30f);
          dot.ticksUntilNextDamage = 20;
        }
        dot.ticksRemaining--;
        if (dot.ticksRemaining <= 0) it.remove();
      }
      // DoTs keep running after ACTIVE expires.
      if (instances.isEmpty()) DOTS.remove(id);
    }

    Integer remaining = ACTIVE.get(id);
    if (remaining == null) return;

    // Particles
    if (entity.field_70170_p instanceof WorldServer && entity.field_70173_aa % PARTICLE_INTERVAL_TICKS == 0) {
      WorldServer world = (WorldServer) entity.field_70170_p;
      double x = entity.field_70165_t + (RAND.nextDouble() - 0.5) * entity.field_70130_N;
      double y = entity.field_70163_u + entity.field_70131_O * RAND.nextDouble();
      double z = entity.field_70161_v + (RAND.nextDouble() - 0.5) * entity.field_70130_N;
      // With a count of 0 the three offsets are multiplied by the speed, 1, and the redstone
      // particle reads them as red, green and blue.
      world.func_175739_a(
          EnumParticleTypes.REDSTONE,
          x, y, z,
          0,
          COLOR[0], COLOR[1], COLOR[2],
          1.0
      );
    }

    // Decrement and expire
    remaining--;
    // At one decrement per update, 160 reaches 0 after 8 seconds.
    if (remaining <= 0) {
      ACTIVE.remove(id);
    } else {
      ACTIVE.put(id, remaining);
    }
  }

  /**
   * While the Penalty is active, a positive heal is cut to a quarter and counts as a detected heal.
   */
  @SubscribeEvent
  public void onLivingHeal(LivingHealEvent event) {
    if (!(event.getEntity() instanceof EntityLivingBase)) return;
    EntityLivingBase entity = (EntityLivingBase) event.getEntity();
    if (entity.field_70170_p.field_72995_K || !isPenaltyActive(entity) || event.getAmount() <= 0) return;
    event.setAmount(event.getAmount() * 0.25F);
    onHealDetected(entity);
  }

  /**
   * Adds a new DoT instance for this entity when a heal is detected.
   */
  public static void onHealDetected(EntityLivingBase entity) {
    UUID id = entity.func_110124_au();
    List<DotInstance> instances = DOTS.get(id);
    if (instances == null) {
      instances = new ArrayList<>();
      DOTS.put(id, instances);
    }
    // Every call adds a separate instance, so heals stack. Whether a heal counts is decided by the
    // caller.
    instances.add(new DotInstance());
  }
}
