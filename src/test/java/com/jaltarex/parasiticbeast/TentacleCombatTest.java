/*
 * Checks the melee tentacles by placing 1000-health mobs at known offsets from a player at the
 * origin and measuring the health each one loses. lost wraps any action and returns health before
 * minus health after; hit wraps an attack with it, and swing swings the main hand and ticks once.
 * Most tests wear the Parasite set first, and each move is also checked for the item damage it
 * costs the held stack.
 */
package com.jaltarex.parasiticbeast;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jaltarex.parasiticbeast.effects.ModEffects;
import com.jaltarex.parasiticbeast.events.LethalityHandler;
import com.jaltarex.parasiticbeast.items.ModItems;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.EnumHand;

import org.junit.jupiter.api.Test;

/** The tentacles in melee: the Slashing sweep, the Stabbing and Tearing thrusts, Combo and lifesteal. */
class TentacleCombatTest {

    /**
     * A negative result means health was gained, which the lifesteal test relies on.
     */
    private static float lost(EntityLivingBase entity, Runnable action) {
        float before = entity.func_110143_aJ();
        action.run();
        return before - entity.func_110143_aJ();
    }

    private static float hit(EntityPlayer player, EntityLiving mob) {
        return lost(mob, () -> player.func_71059_n(mob));
    }

    /**
     * The tick after the swing lets anything the swing triggers run before the caller measures.
     */
    private static void swing(EntityPlayer player) {
        player.func_184609_a(EnumHand.MAIN_HAND);
        Game.tick(1);
    }

    @Test
    void slashingSweepHurtsEveryOtherEntityInTheBoxOnceWithFalloffOnAttackOrSwing() {
        EntityPlayerMP player = Game.join();
        ItemStack stack = Game.hold(player, ModItems.MORPHED_SLASHING_TENTACLE);
        // primary stands 2.5 ahead, near 3 ahead, far 17 ahead, and aside 5 to the side of near.
        EntityLiving primary = Game.mob(1000, 0, 0, 2.5);
        EntityLiving near = Game.mob(1000, 0, 0, 3);
        EntityLiving far = Game.mob(1000, 0, 0, 17);
        EntityLiving aside = Game.mob(1000, 5, 0, 3);
        // Before the set is worn, a bare swing leaves near untouched.
        swing(player);
        assertEquals(1000, near.func_110143_aJ());

        Game.wear(player, "");
        Game.tick(10);
        // 95 held, +20% from the set
        assertEquals(114, player.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e(), 1e-6);
        player.func_71059_n(primary);
        swing(player);
        // near loses 66.5, which is 95 × 0.70, while far loses the full 95 and primary, hit
        // directly, loses 114 × 0.70 = 79.8; aside, outside the box, gets neither damage nor
        // Disembowelment.
        assertEquals(1000 - 66.5F, near.func_110143_aJ(), 1e-3);
        assertEquals(1000 - 95F, far.func_110143_aJ(), 1e-3);
        assertEquals(1000 - 114 * 0.70F, primary.func_110143_aJ(), 1e-3);
        assertEquals(1000, aside.func_110143_aJ());
        assertTrue(near.func_70644_a(ModEffects.DISEMBOWELMENT) && far.func_70644_a(ModEffects.DISEMBOWELMENT));
        assertFalse(aside.func_70644_a(ModEffects.DISEMBOWELMENT));
        // The attack and the swing together cost the stack 3.
        assertEquals(3, stack.func_77952_i());

        Game.tick(10);
        swing(player);
        // Disembowelment from the first sweep doubles this one
        assertEquals(1000 - 66.5F * 3, near.func_110143_aJ(), 1e-3);
        assertTrue(near.func_70644_a(ModEffects.DISEMBOWELMENT));
        // This second sweep costs 3 more, for 6.
        assertEquals(6, stack.func_77952_i());
    }

    @Test
    void stabbingThrustReplacesTheHitWith120Then60TrueOnEachInTheBeamAndGivesLethality() {
        EntityPlayerMP player = Game.join();
        Game.wear(player, "");
        ItemStack stack = Game.hold(player, ModItems.MORPHED_STABBING_TENTACLE);
        EntityLiving target = Game.mob(1000, 0, 0, 7);
        EntityLiving between = Game.mob(1000, 0, 0, 4);
        EntityLiving aside = Game.mob(1000, 2, 0, 4);
        // between sits on the beam and already has Disembowelment, which doubles what goes through
        // the hurt event.
        between.func_70690_d(new PotionEffect(ModEffects.DISEMBOWELMENT, 200, 0));
        player.func_71059_n(target);
        // The target loses 120 + 60 = 180, leaving 820.
        assertEquals(820, target.func_110143_aJ(), 1e-3);
        // only the 120 goes through the hurt event, so only it is doubled
        assertEquals(700, between.func_110143_aJ(), 1e-3);
        assertEquals(1000, aside.func_110143_aJ());
        // Lethality reaches the target and the mob on the beam, but not the mob beside it.
        assertTrue(LethalityHandler.isLethalityActive(target) && target.func_70644_a(ModEffects.LETHALITY));
        assertTrue(LethalityHandler.isLethalityActive(between) && !LethalityHandler.isLethalityActive(aside));
        assertEquals(2, stack.func_77952_i());

        Game.tick(1);
        target.func_70691_i(10);
        // After a 10-point heal, one tick under Lethality costs the target 40.
        assertEquals(40, lost(target, () -> Game.tick(1)), 1e-3);
    }

    @Test
    void tearingThrustHits20OnEachInTheFiveBlockBeamWithoutKnockback() {
        EntityPlayerMP player = Game.join();
        Game.wear(player, "");
        ItemStack stack = Game.hold(player, ModItems.MORPHED_TEARING_TENTACLE);
        // The target is 6 away; near at 2 and edge at 4.5 lie inside the five-block beam.
        EntityLiving target = Game.mob(1000, 0, 0, 6);
        EntityLiving near = Game.mob(1000, 0, 0, 2);
        EntityLiving edge = Game.mob(1000, 0, 0, 4.5);
        near.field_70159_w = 0.1;
        // The direct hit deals nothing, while each mob in the beam loses 20.
        assertEquals(0, hit(player, target));
        assertEquals(980, near.func_110143_aJ(), 1e-3);
        assertEquals(980, edge.func_110143_aJ(), 1e-3);
        // near keeps the 0.1 x motion set before the hit and gains none on the other axes, and
        // neither mob's flag is set, so no knockback was applied.
        assertEquals(0.1, near.field_70159_w);
        assertEquals(0, near.field_70181_x);
        assertEquals(0, edge.field_70179_y);
        assertFalse(near.field_70133_I || edge.field_70133_I);
        assertEquals(2, stack.func_77952_i());
    }

    @Test
    void tearingComboAddsTwoPerLandedHitUntil40TicksPassWithoutOne() {
        EntityPlayerMP player = Game.join();
        Game.wear(player, "");
        Game.hold(player, ModItems.MORPHED_TEARING_TENTACLE);
        EntityLiving mob = Game.mob(1000, 0, 0, 3);
        // Each landed hit adds 2: 20, 22, 24.
        assertEquals(20, hit(player, mob), 1e-3);
        assertEquals(22, hit(player, mob), 1e-3);
        assertEquals(24, hit(player, mob), 1e-3);
        // 39 ticks without a hit keeps the combo, so the fourth hit deals 26.
        Game.tick(39);
        assertEquals(26, hit(player, mob), 1e-3);
        // 40 ticks without a hit resets it, back to 20.
        Game.tick(40);
        assertEquals(20, hit(player, mob), 1e-3);
    }

    @Test
    void lifestealHealsItsShareOfEachTentaclesDamage() {
        EntityPlayerMP player = Game.join();
        // Max health set with 40 and health set to 10 leave room for every heal below to show in
        // full.
        player.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(40);
        player.func_70606_j(10);
        Game.wear(player, "");
        Game.hold(player, ModItems.MORPHED_TEARING_TENTACLE);
        EntityLiving torn = Game.mob(1000, 0, 0, 3);
        // Tearing heals 4% of 20, a gain of 0.8, and then 4% of the combo's 22.
        assertEquals(-20 * 0.04F, lost(player, () -> hit(player, torn)), 1e-4);
        assertEquals(-22 * 0.04F, lost(player, () -> hit(player, torn)), 1e-4);
        torn.func_70106_y();

        Game.hold(player, ModItems.MORPHED_SLASHING_TENTACLE);
        // Three mobs, 3 blocks to either side and behind, all take the 66.5 sweep; 2% of each
        // gives 3 × 66.5 × 0.02 = 3.99.
        Game.mob(1000, 3, 0, 0);
        Game.mob(1000, -3, 0, 0);
        Game.mob(1000, 0, 0, -3);
        assertEquals(-3 * 66.5F * 0.02F, lost(player, () -> swing(player)), 1e-4);

        Game.hold(player, ModItems.MORPHED_STABBING_TENTACLE);
        EntityLiving stabbed = Game.mob(1000, 0, 0, 5);
        // Stabbing heals 4% of the 60 only, a gain of 2.4.
        assertEquals(-60 * 0.04F, lost(player, () -> hit(player, stabbed)), 1e-4);
    }
}
