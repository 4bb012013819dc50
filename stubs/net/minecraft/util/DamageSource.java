package net.minecraft.util;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityArrow;

/** Stand-in for Minecraft 1.12.2's DamageSource: a damage's kind and its true source. */
public class DamageSource {
    public static final DamageSource field_76372_a = new DamageSource("inFire").func_76361_j();
    public static final DamageSource field_76370_b = new DamageSource("onFire").func_76361_j();

    public final String field_76373_n;
    private final Entity trueSource;
    private boolean fireDamage;

    public DamageSource(String damageType) {
        this(damageType, null);
    }

    private DamageSource(String damageType, @Nullable Entity trueSource) {
        this.field_76373_n = damageType;
        this.trueSource = trueSource;
    }

    /** causePlayerDamage */
    public static DamageSource func_76365_a(EntityPlayer player) {
        return new DamageSource("player", player);
    }

    /** causeArrowDamage: its shooter is the true source. */
    public static DamageSource func_76353_a(EntityArrow arrow, @Nullable Entity shooter) {
        // The arrow is dropped and the source not marked projectile, unlike Minecraft, whose
        // source keeps the arrow as the immediate source.
        return new DamageSource("arrow", shooter);
    }

    @Nullable public Entity func_76346_g() { return trueSource; }

    public boolean func_76347_k() { return fireDamage; }

    protected DamageSource func_76361_j() {
        fireDamage = true;
        return this;
    }
}
