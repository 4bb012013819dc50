package net.minecraft.client.particle;

import net.minecraft.world.World;

/** Stand-in for Minecraft 1.12.2's Particle: position, motion, colour, scale and age (fields public here to be read). */
public class Particle {
    protected World field_187122_b;
    public double field_187126_f, field_187127_g, field_187128_h;
    public double field_187129_i, field_187130_j, field_187131_k;
    public float field_70552_h = 1.0F, field_70553_i = 1.0F, field_70551_j = 1.0F, field_82339_as = 1.0F;
    public float field_70544_f = 1.0F;
    public int field_70547_e;

    public Particle(World world, double x, double y, double z, double vx, double vy, double vz) {
        this.field_187122_b = world;
        this.field_187126_f = x;
        this.field_187127_g = y;
        this.field_187128_h = z;
        this.field_187129_i = vx;
        this.field_187130_j = vy;
        this.field_187131_k = vz;
    }
}
