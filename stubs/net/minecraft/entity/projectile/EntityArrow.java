package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

/** Stand-in for Minecraft 1.12.2's EntityArrow: a projectile with a shooter, aimed by shoot. */
public abstract class EntityArrow extends Entity {
    public Entity field_70250_c;

    public EntityArrow(World world) {
        super(world);
        field_70130_N = 0.5F;
        field_70131_O = 0.5F;
    }

    public EntityArrow(World world, EntityLivingBase shooter) {
        this(world);
        field_70250_c = shooter;
        func_70107_b(shooter.field_70165_t, shooter.field_70163_u + shooter.func_70047_e() - 0.1D, shooter.field_70161_v);
    }

    /** shoot: the motion points along (x, y, z) at the velocity; no spread here. */
    public void func_70186_c(double x, double y, double z, float velocity, float inaccuracy) {
        Vec3d motion = new Vec3d(x, y, z).func_72432_b().func_186678_a(velocity);
        field_70159_w = motion.field_72450_a;
        field_70181_x = motion.field_72448_b;
        field_70179_y = motion.field_72449_c;
    }

    /** shoot, aimed by the shooter's pitch and yaw, in degrees. */
    public void func_184547_a(Entity shooter, float pitch, float yaw, float pitchOffset, float velocity, float inaccuracy) {
        double radians = Math.PI / 180.0D;
        double x = -Math.sin(yaw * radians) * Math.cos(pitch * radians);
        double y = -Math.sin((pitch + pitchOffset) * radians);
        double z = Math.cos(yaw * radians) * Math.cos(pitch * radians);
        func_70186_c(x, y, z, velocity, inaccuracy);
    }
}
