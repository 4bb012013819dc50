package net.minecraft.entity;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.entity.ai.attributes.AbstractAttributeMap;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.ai.attributes.RangedAttribute;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHealEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.PotionEvent;
import net.minecraftforge.event.entity.player.PlayerDropsEvent;
import net.minecraftforge.fml.common.eventhandler.Event;

/**
 * Stand-in for Minecraft 1.12.2's EntityLivingBase with Forge's hooks: health, attributes, potion
 * effects, equipment, item use, arm swing, damage, healing and death, each posting Forge's events.
 */
public abstract class EntityLivingBase extends Entity {
    public static final IAttribute SWIM_SPEED = new RangedAttribute(null, "forge.swimSpeed", 1.0D, 0.0D, 1024.0D);

    private final AbstractAttributeMap attributeMap = new AbstractAttributeMap();
    private final Map<Potion, PotionEffect> activePotions = new LinkedHashMap<>();
    private final Map<EntityEquipmentSlot, ItemStack> equipment = new EnumMap<>(EntityEquipmentSlot.class);
    private final Map<EntityEquipmentSlot, ItemStack> lastEquipment = new EnumMap<>(EntityEquipmentSlot.class);
    private float health;
    private boolean dead;
    public boolean field_82175_bq;
    private int swingProgressInt;
    protected ItemStack field_184627_bm = ItemStack.field_190927_a;
    protected int field_184628_bn;
    private EnumHand activeHand = EnumHand.MAIN_HAND;

    public EntityLivingBase(World world) {
        super(world);
        attributeMap.func_111150_b(SharedMonsterAttributes.field_111267_a);
        attributeMap.func_111150_b(SharedMonsterAttributes.field_111266_c);
        attributeMap.func_111150_b(SharedMonsterAttributes.field_111263_d);
        attributeMap.func_111150_b(SharedMonsterAttributes.field_188791_g);
        attributeMap.func_111150_b(SharedMonsterAttributes.field_189429_h);
        attributeMap.func_111150_b(SWIM_SPEED);
        func_110147_ax();
        health = func_110138_aP();
    }

    /** applyEntityAttributes: subclasses register or rebase their attributes here. */
    protected void func_110147_ax() {}

    public AbstractAttributeMap func_110140_aT() { return attributeMap; }

    public IAttributeInstance func_110148_a(IAttribute attribute) { return attributeMap.func_111151_a(attribute); }

    public float func_110143_aJ() { return health; }

    public float func_110138_aP() { return (float) func_110148_a(SharedMonsterAttributes.field_111267_a).func_111126_e(); }

    public void func_70606_j(float health) { this.health = Math.max(0.0F, Math.min(health, func_110138_aP())); }

    /** heal: LivingHealEvent handlers may change the amount or cancel it. */
    public void func_70691_i(float amount) {
        LivingHealEvent event = new LivingHealEvent(this, amount);
        if (MinecraftForge.EVENT_BUS.post(event) || event.getAmount() <= 0.0F) return;
        if (health > 0.0F) func_70606_j(health + event.getAmount());
    }

    /** attackEntityFrom: LivingHurtEvent handlers set the amount taken from health; a source entity knocks back. */
    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        if (field_70170_p.field_72995_K || health <= 0.0F) return false;
        // No LivingAttackEvent, hurt-resistance ticks, armour or potion reduction come first,
        // unlike Minecraft, so handlers get the raw amount.
        LivingHurtEvent event = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(event)) return false;
        Entity attacker = source.func_76346_g();
        if (attacker != null) knockBack(attacker.field_70165_t - field_70165_t, attacker.field_70161_v - field_70161_v);
        if (event.getAmount() > 0.0F) func_70606_j(health - event.getAmount());
        if (health <= 0.0F) func_70645_a(source);
        return true;
    }

    private void knockBack(double xRatio, double zRatio) {
        double length = Math.sqrt(xRatio * xRatio + zRatio * zRatio);
        // Resistance scales the push here, where Minecraft uses it as the chance of no knockback
        // at all.
        double strength = 0.4D * (1.0D - func_110148_a(SharedMonsterAttributes.field_111266_c).func_111126_e());
        if (length <= 0.0D || strength <= 0.0D) return;
        field_70133_I = true;
        field_70159_w = field_70159_w / 2.0D - xRatio / length * strength;
        field_70181_x = Math.min(0.4D, field_70181_x / 2.0D + strength);
        field_70179_y = field_70179_y / 2.0D - zRatio / length * strength;
    }

    /** onDeath: once; on the server the drops (a player's whole inventory) go through LivingDropsEvent. */
    public void func_70645_a(DamageSource cause) {
        // No LivingDeathEvent is posted, which in Forge can cancel the death.
        if (dead) return;
        dead = true;
        if (field_70170_p.field_72995_K) return;
        captureDrops = true;
        capturedDrops.clear();
        // The whole inventory drops regardless of keepInventory, which Minecraft's player checks;
        // mobs drop no loot here.
        if (this instanceof EntityPlayer) ((EntityPlayer) this).field_71071_by.func_70436_m();
        captureDrops = false;
        ArrayList<EntityItem> drops = new ArrayList<>(capturedDrops);
        LivingDropsEvent event = this instanceof EntityPlayer
                ? new PlayerDropsEvent((EntityPlayer) this, cause, drops, false)
                : new LivingDropsEvent(this, cause, drops, 0, false);
        if (!MinecraftForge.EVENT_BUS.post(event)) {
            for (EntityItem item : event.getDrops()) field_70170_p.func_72838_d(item);
        }
        // Removed at once; Minecraft waits out a 20-tick death animation.
        if (!(this instanceof EntityPlayer)) func_70106_y();
    }

    @Nullable public PotionEffect func_70660_b(Potion potion) { return activePotions.get(potion); }

    public boolean func_70644_a(Potion potion) { return activePotions.containsKey(potion); }

    /** addPotionEffect: nothing on DENY from PotionApplicableEvent, else added or combined with the running one. */
    public void func_70690_d(PotionEffect effect) {
        PotionEvent.PotionApplicableEvent event = new PotionEvent.PotionApplicableEvent(this, effect);
        MinecraftForge.EVENT_BUS.post(event);
        if (event.getResult() == Event.Result.DENY) return;
        Potion potion = effect.func_188419_a();
        PotionEffect current = activePotions.get(potion);
        if (current == null) {
            activePotions.put(potion, effect);
            current = effect;
        } else {
            current.func_76452_a(effect);
        }
        potion.func_111185_a(this, attributeMap, current.func_76458_c());
    }

    /** removePotionEffect */
    public void func_184589_d(Potion potion) {
        PotionEffect removed = activePotions.remove(potion);
        if (removed != null) potion.func_111187_a(this, attributeMap, removed.func_76458_c());
    }

    public ItemStack func_184582_a(EntityEquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.field_190927_a); }

    public void func_184201_a(EntityEquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }

    public ItemStack func_184614_ca() { return func_184582_a(EntityEquipmentSlot.MAINHAND); }

    public ItemStack func_184586_b(EnumHand hand) {
        return func_184582_a(hand == EnumHand.MAIN_HAND ? EntityEquipmentSlot.MAINHAND : EntityEquipmentSlot.OFFHAND);
    }

    public void func_184611_a(EnumHand hand, ItemStack stack) {
        func_184201_a(hand == EnumHand.MAIN_HAND ? EntityEquipmentSlot.MAINHAND : EntityEquipmentSlot.OFFHAND, stack);
    }

    /** setActiveHand: starts using the stack in that hand. */
    public void func_184598_c(EnumHand hand) {
        ItemStack stack = func_184586_b(hand);
        if (stack.func_190926_b() || func_184587_cr()) return;
        field_184627_bm = stack;
        // Forge's LivingEntityUseItemEvent.Start, which can change or cancel this duration, is not
        // posted.
        field_184628_bn = stack.func_77988_m();
        activeHand = hand;
    }

    public boolean func_184587_cr() { return !field_184627_bm.func_190926_b(); }

    public ItemStack func_184607_cu() { return field_184627_bm; }

    public int func_184605_cv() { return field_184628_bn; }

    /** stopActiveHand: releases the stack in use. */
    public void func_184597_cx() {
        // No LivingEntityUseItemEvent.Stop is posted, which in Forge can cancel the release.
        if (func_184587_cr()) field_184627_bm.func_77974_b(field_70170_p, this, func_184605_cv());
        func_184602_cy();
    }

    public void func_184602_cy() {
        field_184627_bm = ItemStack.field_190927_a;
        field_184628_bn = 0;
    }

    /** swingArm */
    public void func_184609_a(EnumHand hand) {
        // The hand is ignored and the swing always lasts 6 ticks; Minecraft's length changes with
        // Haste and Mining Fatigue.
        if (!field_82175_bq || swingProgressInt >= 3 || swingProgressInt < 0) {
            swingProgressInt = -1;
            field_82175_bq = true;
        }
    }

    /** onUpdate: LivingUpdateEvent, then equipment modifiers, potion countdown, item use and arm swing. */
    @Override
    public void func_70071_h_() {
        if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(this))) return;
        super.func_70071_h_();
        if (!field_70170_p.field_72995_K) updateEquipmentModifiers();
        for (PotionEffect effect : new ArrayList<>(activePotions.values())) {
            // Expired effects leave without Forge's PotionExpiryEvent.
            if (!effect.func_76455_a()) func_184589_d(effect.func_188419_a());
        }
        if (func_184587_cr()) {
            if (func_184586_b(activeHand) != field_184627_bm) {
                func_184602_cy();
            } else {
                field_184627_bm.func_77973_b().onUsingTick(field_184627_bm, this, field_184628_bn);
                // Running out only clears the hand; Minecraft would call the item's
                // onItemUseFinish, as when eating ends.
                if (--field_184628_bn == 0 && !field_70170_p.field_72995_K) func_184602_cy();
            }
        }
        if (field_82175_bq && ++swingProgressInt >= 6) {
            swingProgressInt = 0;
            field_82175_bq = false;
        }
    }

    private void updateEquipmentModifiers() {
        for (EntityEquipmentSlot slot : EntityEquipmentSlot.values()) {
            ItemStack last = lastEquipment.getOrDefault(slot, ItemStack.field_190927_a);
            ItemStack now = func_184582_a(slot);
            if (ItemStack.func_77989_b(last, now)) continue;
            // No LivingEquipmentChangeEvent is posted for the change, unlike Forge.
            if (!last.func_190926_b()) attributeMap.func_111148_a(last.getAttributeModifiers(slot));
            if (!now.func_190926_b()) attributeMap.func_111147_b(now.getAttributeModifiers(slot));
            lastEquipment.put(slot, now.func_77946_l());
        }
    }
}
