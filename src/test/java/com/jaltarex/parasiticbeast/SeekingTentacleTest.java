/*
 * Drives the Seeking Tentacle through a test game and checks the charge messages, the shot entity
 * and where the shot lands. armedPlayer equips a player, draw holds the tentacle's use for a
 * number of ticks before releasing it, and fire aims and runs a full draw before letting the shot
 * fly. Game.mob places mobs at heights taken from struckAt, which picks the damage band the shot
 * crosses, and assertHit checks health, bleed and PENALTY afterwards. The shot test fires
 * repeatedly with one player in one world, so each check depends on the shots before it.
 */
package com.jaltarex.parasiticbeast;

import static com.jaltarex.parasiticbeast.items.ItemMorphedSeekingTentacle.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jaltarex.parasiticbeast.effects.ModEffects;
import com.jaltarex.parasiticbeast.entities.EntityTentacleShot;
import com.jaltarex.parasiticbeast.items.ModItems;

import java.util.List;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.particle.Particle;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextFormatting;

import org.junit.jupiter.api.Test;

/** The Seeking Tentacle: charging by holding right-click, and its shot. */
class SeekingTentacleTest {

    /** Shot height: the shooter's eyes (at the origin) less 0.1. */
    private static final double EYES = 1.62F - 0.1;

    /**
     * Wears the "" set, holds the tentacle and ticks once, so the equipment is in place before any
     * draw begins.
     */
    private static EntityPlayerMP armedPlayer() {
        EntityPlayerMP player = Game.join();
        Game.wear(player, "");
        Game.hold(player, ModItems.MORPHED_SEEKING_TENTACLE);
        Game.tick(1);
        return player;
    }

    /**
     * Starts main-hand use on the client, lets the given ticks pass, then releases; the first test
     * reads each outcome from action-bar messages and the shot count.
     */
    private static void draw(int ticks) {
        Game.CLIENT.field_71442_b.func_187101_a(Game.CLIENT.field_71439_g, Game.CLIENT.field_71441_e, EnumHand.MAIN_HAND);
        Game.tick(ticks);
        Game.CLIENT.field_71442_b.func_78766_c(Game.CLIENT.field_71439_g);
    }

    /**
     * Counts tentacle-shot entities among the world's loaded entities; 0 after a fired shot means
     * it is gone again.
     */
    private static long shots() {
        return Game.WORLD.field_72996_f.stream().filter(e -> e instanceof EntityTentacleShot).count();
    }

    /** Fires a full draw at the yaw and lets the shot fly 20 blocks. */
    private static void fire(EntityPlayerMP player, float yaw) {
        // Yaw 0 points along +z, which the particle z range below bears out; -90 and 90 point at
        // the mobs placed at x 20 and x -20.
        player.field_70177_z = yaw;
        // Clearing the particles first means the list read afterwards holds only this shot's
        // trail.
        Game.CLIENT.field_71452_i.particles.clear();
        draw(FULL_CHARGE_TICKS);
        Game.tick(6);
    }

    /** A mob's y at which the shot strikes that fraction of its 1.8 height. */
    private static double struckAt(double fraction) {
        // With EYES at about 1.52, a fraction of 0.5 gives 1.52 - 0.9 = 0.62, so a mob standing at
        // y 0.62 meets the shot's line at half its height.
        return EYES - fraction * 1.8;
    }

    /**
     * Every mob here starts at 1000 health, so damage is the drop from 1000; the bleed value is
     * compared raw, without the +1 that SetBonusTest's level adds.
     */
    private static void assertHit(EntityLiving mob, float damage, int bleed) {
        Potion bleeding = Potion.field_188414_b.func_82594_a(new ResourceLocation(BLEEDING_ID));
        assertEquals(1000 - damage, mob.func_110143_aJ(), 0.01);
        assertEquals(bleed, mob.func_70660_b(bleeding).func_76458_c());
        assertTrue(mob.func_70644_a(ModEffects.PENALTY));
    }

    @Test
    void holdingChargesAndOnlyAFullDrawFiresAShot() {
        EntityPlayerMP player = armedPlayer();
        ItemStack stack = player.func_184614_ca();
        EntityPlayerSP client = Game.CLIENT.field_71439_g;

        // 30 ticks is short of a full draw, so the release gives the red warning and no shot.
        draw(30);
        assertEquals(TextFormatting.RED + "Your tentacle isn't fully drawn", Game.last(client.actionBarMessages));
        assertEquals(0, shots());

        // Clearing first ties the count of 60 to this draw alone, one message per tick held; the
        // last one still reads 98%, and the release after it fires one shot.
        client.actionBarMessages.clear();
        draw(60);
        assertEquals(60, client.actionBarMessages.size());
        assertEquals(TextFormatting.DARK_RED + "Charging... 0%", client.actionBarMessages.get(0).func_150260_c());
        assertEquals(TextFormatting.DARK_RED + "Charging... 98%", Game.last(client.actionBarMessages));
        assertEquals(1, shots());
        // The fired shot costs the stack one point of damage.
        assertEquals(1, stack.func_77952_i());

        // This time use begins with no release at the end, so after 61 ticks the last message is
        // the green charged notice and not a shot.
        Game.tick(1);
        Game.CLIENT.field_71442_b.func_187101_a(client, Game.CLIENT.field_71441_e, EnumHand.MAIN_HAND);
        Game.tick(61);
        assertEquals(TextFormatting.GREEN + "Tentacle charged", Game.last(client.actionBarMessages));
    }

    @Test
    void theShotCritsByHeightIsWeakUpCloseHealsItsShooterAndRetracts() {
        EntityPlayerMP player = armedPlayer();
        // Each mob sits in one firing direction at a height where the shot crosses one band: below
        // CHEST_FRACTION for legs, between CHEST_FRACTION and HEAD_FRACTION for chest, above
        // HEAD_FRACTION for head.
        EntityLiving legs = Game.mob(1000, 0, struckAt(CHEST_FRACTION / 2), 20);
        EntityLiving chest = Game.mob(1000, 20, struckAt((CHEST_FRACTION + HEAD_FRACTION) / 2), 0);
        EntityLiving head = Game.mob(1000, -20, struckAt((HEAD_FRACTION + 1) / 2), 0);
        // close uses the legs height but stands 3 blocks behind the player, so only its distance
        // differs from legs.
        EntityLiving close = Game.mob(1000, 0, struckAt(CHEST_FRACTION / 2), -3);
        // Health 10 leaves room for the heal: the player ends at 10 + 320 × LIFESTEAL_PERCENT.
        player.func_70606_j(10);

        fire(player, 0);
        assertHit(legs, 320, 1);
        assertEquals(10 + 320 * LIFESTEAL_PERCENT, player.func_110143_aJ(), 0.01);
        List<Particle> line = Game.CLIENT.field_71452_i.particles;
        assertFalse(line.isEmpty());
        // Every trail particle lies on the line x 0, y EYES between the shooter and just past the
        // target at z 20; one at 19.7 or more shows the trail spans the whole flight.
        for (Particle p : line) {
            assertEquals(0, p.field_187126_f, 1e-6);
            assertEquals(EYES, p.field_187127_g, 1e-6);
            assertTrue(p.field_187128_h >= 0 && p.field_187128_h <= 20.3, "z " + p.field_187128_h);
        }
        assertTrue(line.stream().anyMatch(p -> p.field_187128_h >= 19.7));

        fire(player, -90);
        // The bands scale the hit: 320 for legs, 480 for chest and 640 for head, with bleed 1, 5
        // and 7.
        assertHit(chest, 480, 5);
        fire(player, 90);
        assertHit(head, 640, 7);
        fire(player, 180);
        // The same leg band at 3 blocks deals only 16.
        assertHit(close, 16, 1);

        // Stone at z 10 lies in the yaw-0 path before legs at z 20; the finally removes it even
        // when fire throws.
        BlockPos wall = new BlockPos(0, 1, 10);
        Game.WORLD.func_175656_a(wall, Blocks.field_150348_b.func_176223_P());
        try {
            fire(player, 0);
        } finally {
            Game.WORLD.func_175698_g(wall);
        }
        // legs keeps the health from the first hit, no shot is left, and some particle now strays
        // more than 0.1 from the straight line, unlike the plain flight above.
        assertEquals(1000 - 320, legs.func_110143_aJ(), 0.01);
        assertEquals(0, shots());
        assertTrue(Game.CLIENT.field_71452_i.particles.stream().anyMatch(p -> Math.hypot(p.field_187126_f, p.field_187127_g - EYES) > 0.1));
    }
}
