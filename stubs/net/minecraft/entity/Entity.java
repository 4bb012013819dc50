package net.minecraft.entity;

import java.util.UUID;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

/** Stand-in for Minecraft 1.12.2's Entity: position, motion, rotation, size, fire and an id. No physics. */
public abstract class Entity {
    private static int nextEntityId;

    public World field_70170_p;
    public double field_70165_t, field_70163_u, field_70161_v;
    public double field_70159_w, field_70181_x, field_70179_y;
    public float field_70177_z, field_70125_A;
    public float field_70130_N = 0.6F, field_70131_O = 1.8F;
    public float field_70138_W = 0.6F;
    public int field_70173_aa;
    /**
     * attackEntityFrom here never sets this flag, which Minecraft's Entity sets even when it
     * returns false.
     */
    public boolean field_70133_I;
    public boolean field_70128_L;
    public int field_71093_bK;
    private int entityId = nextEntityId++;
    private UUID uuid = UUID.randomUUID();
    /**
     * setFire applies no fire protection and isBurning checks no fire immunity here, unlike
     * Minecraft.
     */
    private int fire;
    private NBTTagCompound customEntityData;
    /** Forge's drop capture: while set, dropped items go to capturedDrops instead of the world. */
    public boolean captureDrops;
    public final java.util.ArrayList<net.minecraft.entity.item.EntityItem> capturedDrops = new java.util.ArrayList<>();

    public Entity(World world) {
        this.field_70170_p = world;
    }

    public int func_145782_y() { return entityId; }

    public void func_145769_d(int id) { entityId = id; }

    public UUID func_110124_au() { return uuid; }

    public void func_184221_a(UUID id) { uuid = id; }

    /** setPosition */
    public void func_70107_b(double x, double y, double z) {
        field_70165_t = x;
        field_70163_u = y;
        field_70161_v = z;
    }

    /** setLocationAndAngles */
    public void func_70012_b(double x, double y, double z, float yaw, float pitch) {
        func_70107_b(x, y, z);
        field_70177_z = yaw;
        field_70125_A = pitch;
    }

    public Vec3d func_174791_d() { return new Vec3d(field_70165_t, field_70163_u, field_70161_v); }

    public float func_70047_e() { return field_70131_O * 0.85F; }

    /** getLookVec, from pitch and yaw: yaw 0 looks south (+z), -90 east (+x). */
    public Vec3d func_70040_Z() {
        double yaw = -field_70177_z * 0.017453292D - Math.PI;
        double pitch = -field_70125_A * 0.017453292D;
        double horizontal = -Math.cos(pitch);
        return new Vec3d(Math.sin(yaw) * horizontal, Math.sin(pitch), Math.cos(yaw) * horizontal);
    }

    /** getHorizontalFacing */
    public EnumFacing func_174811_aO() { return EnumFacing.func_176731_b((int) Math.floor(field_70177_z * 4.0F / 360.0F + 0.5D) & 3); }

    /** getDistance */
    public float func_70032_d(Entity other) { return (float) func_174791_d().func_72438_d(other.func_174791_d()); }

    /** getEntityBoundingBox, from position and size. */
    public AxisAlignedBB func_174813_aQ() {
        // Built anew on each call; Minecraft keeps a stored box instead.
        double half = field_70130_N / 2.0D;
        return new AxisAlignedBB(field_70165_t - half, field_70163_u, field_70161_v - half,
                field_70165_t + half, field_70163_u + field_70131_O, field_70161_v + half);
    }

    /** setFire, in seconds */
    public void func_70015_d(int seconds) { fire = Math.max(fire, seconds * 20); }

    /** isBurning */
    public boolean func_70027_ad() { return fire > 0; }

    /** attackEntityFrom */
    public boolean func_70097_a(DamageSource source, float amount) { return false; }

    /** setDead */
    public void func_70106_y() { field_70128_L = true; }

    /** sendMessage */
    public void func_145747_a(ITextComponent component) {}

    /** Forge's per-entity data compound. */
    public NBTTagCompound getEntityData() {
        if (customEntityData == null) customEntityData = new NBTTagCompound();
        return customEntityData;
    }

    /** onUpdate: the world calls it once a tick, after counting ticksExisted. */
    public void func_70071_h_() {
        // Only counts fire down; Minecraft's update also moves the entity, deals fire damage and
        // checks water.
        if (fire > 0) fire--;
    }
}
