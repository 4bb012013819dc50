package com.jaltarex.parasiticbeast.client;

import com.jaltarex.parasiticbeast.items.ItemMorphedSeekingTentacle;
import com.jaltarex.parasiticbeast.network.MessageTentacleParticle;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Draws the Seeking Tentacle drawing back from where its shot ended to its shooter, as a line of
 * particles in the tentacle's palette. After a miss (TYPE_WOBBLE_RETRACT) the line swirls on its way
 * back. Nothing is drawn when the shooter isn't in the client world.
 */
@SideOnly(Side.CLIENT)
public class TentacleParticleHandler {

    private static final double PARTICLES_PER_BLOCK = 4.0;
    private static final double SWIRL_RADIUS = 0.5;
    private static final double SWIRL_TURNS_PER_BLOCK = 0.5;

    public static void handle(byte type, double x, double y, double z, int shooterId, int projectileId) {
        World world = Minecraft.func_71410_x().field_71441_e;
        Entity shooter = world.func_73045_a(shooterId);
        if (shooter == null) return;

        Vec3d from = new Vec3d(x, y, z);
        Vec3d path = shooter.func_174791_d().func_72441_c(0, shooter.func_70047_e() - 0.1, 0).func_178788_d(from);
        double length = path.func_72433_c();
        int count = Math.max(1, (int) (length * PARTICLES_PER_BLOCK));
        // The swirl turns in the plane across the path: its horizontal normal and straight up.
        Vec3d across = new Vec3d(-path.field_72449_c, 0, path.field_72450_a).func_72432_b();
        for (int i = 0; i <= count; i++) {
            double t = (double) i / count;
            Vec3d at = from.func_178787_e(path.func_186678_a(t));
            if (type == MessageTentacleParticle.TYPE_WOBBLE_RETRACT) {
                double angle = t * length * SWIRL_TURNS_PER_BLOCK * 2.0 * Math.PI;
                double radius = SWIRL_RADIUS * (1.0 - t);
                at = at.func_178787_e(across.func_186678_a(Math.cos(angle) * radius)).func_72441_c(0, Math.sin(angle) * radius, 0);
            }
            float[] colour = ItemMorphedSeekingTentacle.PALETTE[i % ItemMorphedSeekingTentacle.PALETTE.length];
            ItemMorphedSeekingTentacle.spawnParticle(world, at.field_72450_a, at.field_72448_b, at.field_72449_c, 0, 0, 0, colour);
        }
    }
}
