package com.jaltarex.parasiticbeast.effects;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * The mod's four harmful effects. Lethality and Penalty are driven by LethalityHandler and
 * PenaltyHandler; Disembowelment and Enflamed act on the hits their bearer takes, below. Forge
 * registers this class on the event bus by mod id, as it does ModItems.
 */
@Mod.EventBusSubscriber(modid = "parasiticbeast")
public class ModEffects {

    public static final Potion LETHALITY = effect("lethality", 0x4C8C33);
    public static final Potion PENALTY = effect("penalty", 0x731A14);

    /**
     * -25% attack damage and -30% movement speed while it lasts (operation 2 multiplies by 1 plus
     * the amount); the next hit its bearer takes deals 2x damage and ends it.
     */
    public static final Potion DISEMBOWELMENT = effect("disembowelment", 0x8B0000)
            .func_111184_a(SharedMonsterAttributes.field_111264_e, "D4C7E9A2-0003-0001-0000-000000000004", -0.25, 2)
            .func_111184_a(SharedMonsterAttributes.field_111263_d, "D4C7E9A2-0003-0001-0000-000000000005", -0.30, 2);

    /**
     * Weakness to fire: fire damage taken is multiplied by the effect's level, so Enflamed II
     * doubles it and Enflamed IV quadruples it.
     */
    public static final Potion ENFLAMED = effect("enflamed", 0xFF6A00);

    private static Potion effect(String name, int colour) {
        return new Potion(true, colour) {}
                .func_76390_b("effect.parasiticbeast." + name)
                .setRegistryName("parasiticbeast", name);
    }

    @SubscribeEvent
    public static void registerPotions(RegistryEvent.Register<Potion> event) {
        event.getRegistry().register(LETHALITY);
        event.getRegistry().register(PENALTY);
        event.getRegistry().register(DISEMBOWELMENT);
        event.getRegistry().register(ENFLAMED);
    }

    /**
     * HIGH, so the Disembowelment from an earlier hit is spent before TentacleSweepHandler gives
     * this hit's new one.
     */
    @SubscribeEvent(priority = EventPriority.HIGH)
    public static void onLivingHurt(LivingHurtEvent event) {
        EntityLivingBase entity = event.getEntityLiving();
        if (entity.func_70644_a(DISEMBOWELMENT)) {
            event.setAmount(event.getAmount() * 2.0F);
            entity.func_184589_d(DISEMBOWELMENT);
        }
        PotionEffect enflamed = entity.func_70660_b(ENFLAMED);
        if (enflamed != null && event.getSource().func_76347_k()) {
            event.setAmount(event.getAmount() * (enflamed.func_76458_c() + 1));
        }
    }
}
