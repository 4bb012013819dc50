package net.minecraftforge.event.entity.living;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.potion.PotionEffect;

/** Stand-in for Forge's PotionEvent: an event about a potion effect on an entity. */
public class PotionEvent extends LivingEvent {
    private final PotionEffect effect;

    public PotionEvent(EntityLivingBase entity, PotionEffect effect) {
        super(entity);
        this.effect = effect;
    }

    public PotionEffect getPotionEffect() { return effect; }

    /** Asks whether the effect may be applied; DENY refuses it. */
    public static class PotionApplicableEvent extends PotionEvent {
        public PotionApplicableEvent(EntityLivingBase entity, PotionEffect effect) {
            super(entity, effect);
        }
    }
}
