package net.minecraft.init;

import net.minecraft.potion.Potion;

/** Stand-in for Minecraft 1.12.2's MobEffects: the vanilla effects the mod applies or refuses. */
public class MobEffects {
    public static final Potion field_76421_d = vanilla("slowness", true);
    public static final Potion field_76419_f = vanilla("mining_fatigue", true);
    public static final Potion field_76420_g = vanilla("strength", false);
    public static final Potion field_76430_j = vanilla("jump_boost", false);
    public static final Potion field_76428_l = vanilla("regeneration", false);
    public static final Potion field_76429_m = vanilla("resistance", false);
    public static final Potion field_76426_n = vanilla("fire_resistance", false);
    public static final Potion field_76439_r = vanilla("night_vision", false);
    public static final Potion field_76438_s = vanilla("hunger", true);
    public static final Potion field_76437_t = vanilla("weakness", true);
    public static final Potion field_76436_u = vanilla("poison", true);
    public static final Potion field_82731_v = vanilla("wither", true);
    public static final Potion field_188424_y = vanilla("levitation", true);

    private static Potion vanilla(String name, boolean bad) {
        // Vanilla colors are nonzero and several keys differ, such as effect.moveSlowdown,
        // effect.digSlowDown, effect.damageBoost and effect.jump.
        return new Potion(bad, 0) {}.func_76390_b("effect." + name).setRegistryName("minecraft", name);
    }
}
