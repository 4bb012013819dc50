package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.RangedAttribute;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ContainerPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

/**
 * Stand-in for Minecraft 1.12.2's EntityPlayer with Forge's hooks: inventory-backed equipment, melee
 * attack, dig speed, dropping items, player ticks. Chat and action-bar texts it receives are kept in
 * the two lists below, where the host's screen would show them.
 */
public abstract class EntityPlayer extends EntityLivingBase {
    public static final IAttribute REACH_DISTANCE = new RangedAttribute(null, "generic.reachDistance", 5.0D, 0.0D, 1024.0D);

    public InventoryPlayer field_71071_by = new InventoryPlayer(this);
    /** inventoryContainer and openContainer: the screen over the inventory, which the slot sync reads. */
    public Container field_71069_bz;
    public Container field_71070_bA;
    public final List<ITextComponent> chatMessages = new ArrayList<>();
    public final List<ITextComponent> actionBarMessages = new ArrayList<>();

    public EntityPlayer(World world) {
        super(world);
        field_71069_bz = new ContainerPlayer(field_71071_by, !world.field_72995_K, this);
        field_71070_bA = field_71069_bz;
    }

    @Override
    protected void func_110147_ax() {
        func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e).func_111128_a(1.0D);
        func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.1D);
        func_110140_aT().func_111150_b(SharedMonsterAttributes.field_188790_f);
        func_110140_aT().func_111150_b(REACH_DISTANCE);
    }

    /**
     * The eye height is fixed here; vanilla lowers it while sneaking or sleeping.
     */
    @Override
    public float func_70047_e() { return 1.62F; }

    @Override
    public ItemStack func_184582_a(EntityEquipmentSlot slot) {
        switch (slot) {
            case MAINHAND: return field_71071_by.func_70448_g();
            case OFFHAND: return field_71071_by.field_184439_c.get(0);
            default: return field_71071_by.field_70460_b.get(slot.func_188454_b());
        }
    }

    @Override
    public void func_184201_a(EntityEquipmentSlot slot, ItemStack stack) {
        switch (slot) {
            case MAINHAND: field_71071_by.field_70462_a.set(field_71071_by.field_70461_c, stack); break;
            case OFFHAND: field_71071_by.field_184439_c.set(0, stack); break;
            default: field_71071_by.field_70460_b.set(slot.func_188454_b(), stack);
        }
    }

    @Override
    public void func_145747_a(ITextComponent component) { chatMessages.add(component); }

    /** sendStatusMessage: to the action bar or the chat. */
    public void func_146105_b(ITextComponent component, boolean actionBar) {
        (actionBar ? actionBarMessages : chatMessages).add(component);
    }

    /** attackTargetEntityWithCurrentItem: AttackEntityEvent, then a hit for the attack damage attribute. */
    public void func_71059_n(Entity target) {
        if (MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(this, target))) return;
        // Unlike vanilla, no cooldown, critical hit, sweep, knockback, enchantment bonus or
        // exhaustion applies; the damage is the attribute value alone.
        float damage = (float) func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e();
        ItemStack held = func_184614_ca();
        if (target.func_70097_a(DamageSource.func_76365_a(this), damage) && target instanceof EntityLivingBase && !held.func_190926_b()) {
            held.func_77961_a((EntityLivingBase) target, this);
        }
    }

    /** Forge's getDigSpeed: the held stack's speed, then PlayerEvent.BreakSpeed. */
    public float getDigSpeed(IBlockState state, BlockPos pos) {
        ItemStack held = func_184614_ca();
        float speed = held.func_190926_b() ? 1.0F : held.func_150997_a(state);
        PlayerEvent.BreakSpeed event = new PlayerEvent.BreakSpeed(this, state, speed, pos);
        // Vanilla clamps a negative result to 0, so a canceled event gives 0 there but -1 here;
        // efficiency, haste, fatigue, water and airborne penalties are also skipped.
        return MinecraftForge.EVENT_BUS.post(event) ? -1.0F : event.getNewSpeed();
    }

    /** dropItem */
    public EntityItem func_71019_a(ItemStack stack, boolean traceItem) { return func_146097_a(stack, false, traceItem); }

    public EntityItem func_146097_a(ItemStack stack, boolean dropAround, boolean traceItem) {
        if (stack.func_190926_b()) return null;
        // Unlike vanilla, the item gets no 40-tick pickup delay, no thrower and no throw motion.
        EntityItem item = new EntityItem(field_70170_p, field_70165_t, field_70163_u + func_70047_e() - 0.3D, field_70161_v, stack);
        if (captureDrops) capturedDrops.add(item);
        else field_70170_p.func_72838_d(item);
        return item;
    }

    @Override
    public void func_70071_h_() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        super.func_70071_h_();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }
}
