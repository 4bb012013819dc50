package net.minecraftforge.event.entity.living;

import net.minecraft.entity.EntityLivingBase;

/** Stand-in for Forge's LivingHealEvent: the amount a heal will add. */
public class LivingHealEvent extends LivingEvent {
    private float amount;

    public LivingHealEvent(EntityLivingBase entity, float amount) {
        super(entity);
        this.amount = amount;
    }

    public float getAmount() { return amount; }

    public void setAmount(float amount) { this.amount = amount; }
}
