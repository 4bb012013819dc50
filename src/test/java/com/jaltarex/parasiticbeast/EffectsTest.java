/*
 * Puts each of the mod's four harmful effects on a plain mob, advances the game with Game.tick and
 * checks health and attributes against worked numbers. Every test begins with Game.join, which
 * clears the world's entities.
 */
package com.jaltarex.parasiticbeast;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jaltarex.parasiticbeast.effects.ModEffects;
import com.jaltarex.parasiticbeast.events.LethalityHandler;
import com.jaltarex.parasiticbeast.events.PenaltyHandler;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;

import org.junit.jupiter.api.Test;

/** The mod's four harmful effects on a mob, as their handlers drive them tick by tick. */
class EffectsTest {

    @Test
    void lethalityDegeneratesEverySecondHalvesHealsAndPunishesTheRise() {
        Game.join();
        EntityLiving mob = Game.mob(40, 0, 0, 5);
        mob.func_70606_j(30);
        // Health starts at 30 of 40. The first tick takes 0.8 (30 to 29.2), and nothing more is
        // lost until 20 ticks later (28.4), so the loss comes once a second starting with the very
        // first tick.
        LethalityHandler.applyLethality(mob);
        assertTrue(mob.func_70644_a(ModEffects.LETHALITY));
        Game.tick(1);
        assertEquals(29.2F, mob.func_110143_aJ(), 1e-4);
        Game.tick(19);
        assertEquals(29.2F, mob.func_110143_aJ(), 1e-4);
        Game.tick(1);
        assertEquals(28.4F, mob.func_110143_aJ(), 1e-4);
        // A heal of 4 adds only 2 (28.4 to 30.4). The next tick then sets health to 0 and the mob
        // dies.
        mob.func_70691_i(4);
        assertEquals(30.4F, mob.func_110143_aJ(), 1e-4);
        Game.tick(1);
        assertEquals(0F, mob.func_110143_aJ());
        assertTrue(mob.field_70128_L);
    }

    @Test
    void penaltyQuartersAHealThenTakes30AtEachOfTheNextFiveSeconds() {
        Game.join();
        EntityLiving mob = Game.mob(1000, 0, 0, 5);
        mob.func_70606_j(500);
        PenaltyHandler.applyPenalty(mob);
        assertTrue(mob.func_70644_a(ModEffects.PENALTY));
        // Health is 500 of 1000. A heal of 8 adds only 2, a quarter of it.
        mob.func_70691_i(8);
        assertEquals(502, mob.func_110143_aJ(), 1e-4);
        Game.tick(19);
        assertEquals(502, mob.func_110143_aJ(), 1e-4);
        // The first 30 is taken at tick 20. The next 100 ticks take four more, and none comes at
        // tick 120: 502 - 5 * 30 = 352.
        Game.tick(1);
        assertEquals(472, mob.func_110143_aJ(), 1e-4);
        Game.tick(100);
        assertEquals(352, mob.func_110143_aJ(), 1e-4);
    }

    @Test
    void disembowelmentWeakensWhileItLastsAndDoublesTheNextHitWhichEndsIt() {
        Game.join();
        EntityLiving mob = Game.mob(40, 0, 0, 5);
        mob.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(4);
        mob.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.2);
        mob.func_70690_d(new PotionEffect(ModEffects.DISEMBOWELMENT, 20, 0));
        // While the effect lasts, attack damage drops from 4 to 3 and speed from 0.2 to 0.14. Both
        // come back when the 20-tick effect runs out.
        Game.tick(19);
        assertEquals(3.0, mob.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e(), 1e-6);
        assertEquals(0.14, mob.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e(), 1e-6);
        Game.tick(1);
        assertFalse(mob.func_70644_a(ModEffects.DISEMBOWELMENT));
        assertEquals(4.0, mob.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e(), 1e-6);
        assertEquals(0.2, mob.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e(), 1e-6);

        mob.func_70690_d(new PotionEffect(ModEffects.DISEMBOWELMENT, 200, 0));
        // A hit of 10 takes 20 (40 to 20) and removes the effect, so the next hit of 10 takes only
        // 10.
        mob.func_70097_a(new DamageSource("generic"), 10);
        assertEquals(20, mob.func_110143_aJ(), 1e-4);
        assertFalse(mob.func_70644_a(ModEffects.DISEMBOWELMENT));
        assertEquals(4.0, mob.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e(), 1e-6);
        mob.func_70097_a(new DamageSource("generic"), 10);
        assertEquals(10, mob.func_110143_aJ(), 1e-4);
    }

    @Test
    void enflamedTwoDoublesFireDamageOnly() {
        Game.join();
        EntityLiving mob = Game.mob(40, 0, 0, 5);
        // Amplifier 1 is level II. Fire damage of 4 takes 8 (40 to 32), while generic damage of 4
        // takes only 4.
        mob.func_70690_d(new PotionEffect(ModEffects.ENFLAMED, 100, 1));
        mob.func_70097_a(DamageSource.field_76370_b, 4);
        assertEquals(32, mob.func_110143_aJ(), 1e-4);
        mob.func_70097_a(new DamageSource("generic"), 4);
        assertEquals(28, mob.func_110143_aJ(), 1e-4);
    }
}
