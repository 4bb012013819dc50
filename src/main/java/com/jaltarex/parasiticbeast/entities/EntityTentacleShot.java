package com.jaltarex.parasiticbeast.entities;

import com.jaltarex.parasiticbeast.events.PenaltyHandler;
import com.jaltarex.parasiticbeast.events.TentacleLifestealHandler;
import com.jaltarex.parasiticbeast.network.MessageTentacleParticle;
import com.jaltarex.parasiticbeast.network.PacketHandler;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.NetworkRegistry;

import static com.jaltarex.parasiticbeast.items.ItemMorphedSeekingTentacle.*;

/**
 * The Seeking Tentacle's shot. It flies straight at the speed it was shot with and hits the first
 * living entity other than its shooter on its path; it misses at the first solid block, or
 * {@value #MAX_RANGE} blocks from where it was fired. Either way it is gone, and the players around
 * its shooter see the tentacle draw back.
 */
public class EntityTentacleShot extends EntityArrow {

    /** The range the tooltip gives. */
    public static final double MAX_RANGE = 150.0;
    /** Players this close to the shooter are sent the retracting tentacle. */
    private static final double PARTICLE_RANGE = 64.0;
    /** Each tick's path is checked at points this far apart. */
    private static final double STEP = 0.25;

    private float damageScale = 1.0F;
    private Vec3d origin;

    /** Forge builds entities from this constructor on the client. */
    public EntityTentacleShot(World world) {
        super(world);
    }

    public EntityTentacleShot(World world, EntityLivingBase shooter, float damageScale) {
        super(world, shooter);
        this.damageScale = damageScale;
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        if (field_70170_p.field_72995_K || field_70128_L) return;
        Vec3d start = func_174791_d();
        if (origin == null) origin = start;
        Vec3d motion = new Vec3d(field_70159_w, field_70181_x, field_70179_y);
        int steps = Math.max(1, (int) Math.ceil(motion.func_72433_c() / STEP));
        for (int i = 1; i <= steps; i++) {
            Vec3d at = start.func_178787_e(motion.func_186678_a((double) i / steps));
            if (at.func_72438_d(origin) > MAX_RANGE
                    || field_70170_p.func_180495_p(new BlockPos(at.field_72450_a, at.field_72448_b, at.field_72449_c)).func_185904_a().func_76220_a()) {
                end(MessageTentacleParticle.wobbleRetract(at.field_72450_a, at.field_72448_b, at.field_72449_c, field_70250_c.func_145782_y(), func_145782_y()));
                return;
            }
            AxisAlignedBB point = new AxisAlignedBB(at.field_72450_a - 0.01, at.field_72448_b - 0.01, at.field_72449_c - 0.01,
                    at.field_72450_a + 0.01, at.field_72448_b + 0.01, at.field_72449_c + 0.01);
            for (EntityLivingBase target : field_70170_p.func_72872_a(EntityLivingBase.class, point)) {
                if (target != field_70250_c && target.func_110143_aJ() > 0) {
                    hit(target, at);
                    return;
                }
            }
        }
        func_70107_b(start.field_72450_a + field_70159_w, start.field_72448_b + field_70181_x, start.field_72449_c + field_70179_y);
    }

    /**
     * Head and chest crits go by the height at which the shot strikes the target; close targets
     * take a fraction of the damage. The shooter heals a share of the health the target lost.
     */
    private void hit(EntityLivingBase target, Vec3d at) {
        EntityLivingBase shooter = (EntityLivingBase) field_70250_c;
        double height = (at.field_72448_b - target.field_70163_u) / target.field_70131_O;
        float damage = (float) ATTACK_DAMAGE * damageScale;
        int bleedAmplifier = BLEEDING_AMPLIFIER;
        if (height >= HEAD_FRACTION) {
            damage *= CRIT_HEAD_MULTIPLIER;
            bleedAmplifier += CRIT_HEAD_BLEED_BONUS;
        } else if (height >= CHEST_FRACTION) {
            damage *= CRIT_CHEST_MULTIPLIER;
            bleedAmplifier += CRIT_CHEST_BLEED_BONUS;
        }
        if (target.func_70032_d(shooter) <= CLOSE_RANGE_THRESHOLD) damage *= CLOSE_RANGE_MULTIPLIER;

        float healthBefore = target.func_110143_aJ();
        target.func_70097_a(DamageSource.func_76353_a(this, shooter), damage);
        Potion bleeding = Potion.field_188414_b.func_82594_a(new ResourceLocation(BLEEDING_ID));
        if (bleeding != null) target.func_70690_d(new PotionEffect(bleeding, BLEEDING_DURATION, bleedAmplifier));
        PenaltyHandler.applyPenalty(target);
        TentacleLifestealHandler.applyLifesteal(shooter, healthBefore - target.func_110143_aJ(), LIFESTEAL_PERCENT);
        end(MessageTentacleParticle.retractOnly(at.field_72450_a, at.field_72448_b, at.field_72449_c, shooter.func_145782_y(), func_145782_y()));
    }

    private void end(MessageTentacleParticle message) {
        PacketHandler.INSTANCE.sendToAllAround(message, new NetworkRegistry.TargetPoint(field_71093_bK,
                field_70250_c.field_70165_t, field_70250_c.field_70163_u, field_70250_c.field_70161_v, PARTICLE_RANGE));
        func_70106_y();
    }
}
