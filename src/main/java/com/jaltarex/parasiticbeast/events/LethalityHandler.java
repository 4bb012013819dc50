package com.jaltarex.parasiticbeast.events;

import com.jaltarex.parasiticbeast.effects.ModEffects;

import java.util.HashMap;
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
 * Applies the {@code lethality} potion effect to a target and, for {@value #DURATION_TICKS} ticks, drives its
 * consequences while the target is tracked as active:
 * <ul>
 *     <li><b>True lethality:</b> whenever the target's health has risen since the previous tick, it takes
 *     {@value #TRUE_LETHALITY_DAMAGE_PER_HIT} true damage (set directly on health, bypassing armor).</li>
 *     <li><b>Degeneration:</b> {@value #DEGENERATION_PERCENT_MAX_HEALTH} of the target's max health as true
 *     damage once every {@value #DEGENERATION_INTERVAL_TICKS} ticks.</li>
 *     <li><b>Anti-heal:</b> {@link #onLivingHeal} halves any heal applied while active.</li>
 * </ul>
 * Green redstone particles are spawned around the target every {@value #PARTICLE_INTERVAL_TICKS} ticks.
 */
public class LethalityHandler {

    private static final int DURATION_TICKS = 600;
    private static final float TRUE_LETHALITY_DAMAGE_PER_HIT = 40.0F;
    private static final double DEGENERATION_PERCENT_MAX_HEALTH = 0.02D;
    private static final int DEGENERATION_INTERVAL_TICKS = 20;

    private static final Random RAND = new Random();
    private static final float[] COLOR = {0.3F, 0.55F, 0.2F};
    private static final int PARTICLE_INTERVAL_TICKS = 5;

    private static final DamageSource LETHALITY_DAMAGE = new DamageSource("lethality");

    private static final Map<UUID, Integer> ACTIVE = new HashMap<>();
    private final Map<UUID, Float> lastKnownHealth = new HashMap<>();

    /**
     * Calling again while active restarts the count at 600 and reapplies the effect. The stored
     * health baseline is kept.
     */
    public static void applyLethality(EntityLivingBase target) {
        ACTIVE.put(target.func_110124_au(), DURATION_TICKS);
        target.func_70690_d(new PotionEffect(ModEffects.LETHALITY, DURATION_TICKS, 0, false, true));
    }

    public static boolean isLethalityActive(EntityLivingBase entity) {
        return ACTIVE.containsKey(entity.func_110124_au());
    }

    private static void dealTrueDamage(EntityLivingBase target, float amount) {
        // Does nothing for non-positive amounts or for a target already at or below zero, so a
        // dead target is never killed a second time.
        if (amount <= 0 || target.func_110143_aJ() <= 0) return;
        float newHealth = target.func_110143_aJ() - amount;
        if (newHealth <= 0) {
            target.func_70606_j(0);
            target.func_70645_a(LETHALITY_DAMAGE);
        } else {
            target.func_70606_j(newHealth);
        }
    }

    @SubscribeEvent
    public void onLivingUpdate(LivingEvent.LivingUpdateEvent event) {
        if (!(event.getEntity() instanceof EntityLivingBase)) return;
        EntityLivingBase entity = (EntityLivingBase) event.getEntity();
        if (entity.field_70170_p.field_72995_K) return;

        UUID id = entity.func_110124_au();
        Integer remaining = ACTIVE.get(id);
        if (remaining == null) return;

        if (entity.func_110143_aJ() <= 0) {
            ACTIVE.remove(id);
            lastKnownHealth.remove(id);
            return;
        }

        // True lethality: any health gained since the previous tick is punished with true damage.
        Float previousHealth = lastKnownHealth.get(id);
        // Nothing happens on the first tracked tick, because no baseline has been stored yet.
        if (previousHealth != null && entity.func_110143_aJ() > previousHealth) {
            dealTrueDamage(entity, TRUE_LETHALITY_DAMAGE_PER_HIT);
        }

        // Health is checked again because the 40 damage above may already have brought the target
        // to zero. remaining starts at 600, so this fires at 600, 580, ..., 20, which is 30 hits.
        // With a max of 40, each hit is 0.8, for 24 in total.
        if (entity.func_110143_aJ() > 0 && remaining % DEGENERATION_INTERVAL_TICKS == 0) {
            float dotDamage = (float) (entity.func_110138_aP() * DEGENERATION_PERCENT_MAX_HEALTH);
            dealTrueDamage(entity, dotDamage);
        }

        if (entity.field_70170_p instanceof WorldServer && entity.field_70173_aa % PARTICLE_INTERVAL_TICKS == 0) {
            WorldServer world = (WorldServer) entity.field_70170_p;
            // x and z land within half of field_70130_N on either side, and y anywhere up to
            // field_70131_O above.
            double x = entity.field_70165_t + (RAND.nextDouble() - 0.5D) * entity.field_70130_N;
            double y = entity.field_70163_u + entity.field_70131_O * RAND.nextDouble();
            double z = entity.field_70161_v + (RAND.nextDouble() - 0.5D) * entity.field_70130_N;
            world.func_175739_a(EnumParticleTypes.REDSTONE, x, y, z, 0, COLOR[0], COLOR[1], COLOR[2], 1.0D);
        }

        // Read after this tick's damage, so the handler's own damage never counts as a rise on the
        // next tick.
        float healthAfterThisTick = entity.func_110143_aJ();
        remaining--;
        // The 600th update ends tracking and drops the baseline. The potion effect runs on its own
        // timer.
        if (remaining <= 0) {
            ACTIVE.remove(id);
            lastKnownHealth.remove(id);
        } else {
            ACTIVE.put(id, remaining);
            lastKnownHealth.put(id, healthAfterThisTick);
        }
    }

    @SubscribeEvent
    public void onLivingHeal(LivingHealEvent event) {
        if (!(event.getEntity() instanceof EntityLivingBase)) return;
        EntityLivingBase entity = (EntityLivingBase) event.getEntity();
        if (entity.field_70170_p.field_72995_K) return;
        if (!ACTIVE.containsKey(entity.func_110124_au())) return;

        if (event.getAmount() <= 0) return;
        // A heal of 4 becomes 2. Zero or negative amounts pass through unchanged.
        event.setAmount(event.getAmount() * 0.5F);
    }
}
