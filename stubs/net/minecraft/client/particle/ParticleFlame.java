package net.minecraft.client.particle;

import net.minecraft.world.World;

/** Stand-in for Minecraft 1.12.2's ParticleFlame: a flame particle. */
public class ParticleFlame extends Particle {
    protected ParticleFlame(World world, double x, double y, double z, double vx, double vy, double vz) {
        super(world, x, y, z, vx, vy, vz);
    }
}
