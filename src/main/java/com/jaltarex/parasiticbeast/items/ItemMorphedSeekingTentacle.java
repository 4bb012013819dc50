/*
 * Defines a hold-and-release ranged weapon item. Using it passes the hand to func_184598_c, and
 * both handlers compute ticks in use as MAX_USE_DURATION minus the remaining count. onUsingTick
 * turns that number into a charge message on the action bar. The release handler compares it with
 * FULL_CHARGE_TICKS to decide between firing an EntityTentacleShot and warning the player. The
 * static lastFireTime map links the two release branches, so a short release just after a shot
 * stays silent. Client-only static helpers spawn tinted flame particles from five-entry colour
 * arrays, and the tooltip is built from the shared constants.
 */
package com.jaltarex.parasiticbeast.items;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;
import com.jaltarex.parasiticbeast.entities.EntityTentacleShot;
import com.jaltarex.parasiticbeast.soulbind.ISoulbindable;

import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.ParticleFlame;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.SoundEvents;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.EnumAction;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Morphed Seeking Tentacle — a hold-and-charge ranged weapon.
 *
 * Hold right-click for 3 seconds to charge, then release to fire
 * an {@link EntityTentacleShot} projectile.
 * Each shot costs one durability point.
 */
public class ItemMorphedSeekingTentacle extends Item implements ISoulbindable {

    // ── Configuration constants ───────────────────────────────────────────────────

    public static final double ATTACK_DAMAGE      = 320.0;
    public static final float  CRIT_CHEST_MULTIPLIER = 1.5f;
    public static final float  CRIT_HEAD_MULTIPLIER = 2.0f;
    public static final String BLEEDING_ID        = "srparasites:bleed";
    public static final int    BLEEDING_DURATION  = 600;   // 30 seconds at 20 tps
    public static final int    BLEEDING_AMPLIFIER = 1;     // 1 = Bleeding II
    // Extra bleeding on chest (+4) / head (+6) crits.
    public static final int    CRIT_CHEST_BLEED_BONUS = 4;
    public static final int    CRIT_HEAD_BLEED_BONUS  = 6;

    /** Hitbox height fractions separating head, chest and legs. */
    public static final double HEAD_FRACTION = 0.7;
    public static final double CHEST_FRACTION = 0.3;

    /** Close-range damage penalty. */
    public static final double CLOSE_RANGE_THRESHOLD = 5.0;
    public static final float  CLOSE_RANGE_MULTIPLIER = 0.05f;

    /** Self-lifesteal as percent of damage dealt. */
    public static final float  LIFESTEAL_PERCENT = 0.04f;

    /**
     * A fixed UUID means every call to getAttributeModifiers produces a modifier with the same
     * identity, rather than a new one each time.
     */
    private static final UUID ATTACK_SPEED_MODIFIER_UUID =
            UUID.fromString("f3a1c2d4-5b6e-47a9-8c1d-9e2b0a7d6f31");

    // ── Charge state ──────────────────────────────────────────────────────────────

    private static final int BOW_FULL_DRAW_TICKS = 20;

    /** Ticks the player must hold the weapon before releasing (3 seconds @ 20 tps). */
    public static final int FULL_CHARGE_TICKS = 60;

    /** Maximum use duration, as for a bow. */
    private static final int MAX_USE_DURATION = 72000;

    /** Velocity of a fired shot. */
    private static final float SHOT_SPEED = 4.0f;

    /**
     * Entity id -> world time of the player's last shot.
     * Used to suppress the "not fully drawn" message right after firing. The client and the
     * integrated server both write it, each from its own thread.
     */
    private static final Map<Integer, Long> lastFireTime =
            new ConcurrentHashMap<>();

    // ── Shared particle palette / RNG ─────────────────────────────────────────────
    // Each entry: red, green, blue, alpha, scale.
    public  static final float[][] PALETTE = {
            {0.70f, 0.04f, 0.02f, 1.0f, 0.60f},
            {0.50f, 0.02f, 0.01f, 0.95f, 0.55f},
            {0.30f, 0.01f, 0.01f, 0.90f, 0.50f},
            {0.12f, 0.01f, 0.01f, 0.85f, 0.45f},
            {0.80f, 0.06f, 0.02f, 0.80f, 0.35f},
            {0.20f, 0.02f, 0.01f, 0.88f, 0.52f},
            {0.60f, 0.03f, 0.01f, 0.92f, 0.48f},
    };

    /**
     * One shared generator for particle lifetimes; the five-argument-colour overload draws 5 +
     * nextInt(3), which is 5, 6 or 7 ticks.
     */
    public static final Random RAND = new Random();

    // ── Construction ──────────────────────────────────────────────────────────────

    public ItemMorphedSeekingTentacle() {
        setRegistryName("parasiticbeast", "morphed_seeking_tentacle");
        func_77655_b("parasiticbeast.morphed_seeking_tentacle");
        func_77637_a(CreativeTabs.field_78037_j);
        func_77625_d(1);
        func_77656_e(5000);

        // "pulling" and "pull" item properties
        func_185043_a(new ResourceLocation("pulling"), (stack, worldIn, entity) -> {
            if (entity == null) return 0.0f;
            return entity.func_184587_cr() && entity.func_184607_cu() == stack ? 1.0f : 0.0f;
        });

        // Charge fraction for rendering: the stack's func_77988_m minus the entity's
        // func_184605_cv, divided by FULL_CHARGE_TICKS and capped at 1. For example, 30 ticks
        // gives 0.5, and 60 or more gives 1.0.
        func_185043_a(new ResourceLocation("pull"), (stack, worldIn, entity) -> {
            if (entity == null) return 0.0f;
            if (entity.func_184587_cr() && entity.func_184607_cu() == stack) {
                int ticksInUse = stack.func_77988_m() - entity.func_184605_cv();
                return Math.min((float) ticksInUse / FULL_CHARGE_TICKS, 1.0f);
            }
            return 0.0f;
        });
    }

    // ── Attack speed attribute (0.33) ─────────────────────────────────────────────

    @Override
    public Multimap<String, AttributeModifier> getAttributeModifiers(
            EntityEquipmentSlot slot, ItemStack stack) {
        // A new map is built on every call, and any slot other than MAINHAND gets it empty.
        Multimap<String, AttributeModifier> modifiers = HashMultimap.create();
        if (slot == EntityEquipmentSlot.MAINHAND) {
            // The amount is TARGET_ATTACK_SPEED - 4.0 = -3.67 with operation 0. Added to the 4.0
            // base named in the constant's comment, this gives 0.33. TARGET_ATTACK_SPEED is a
            // compile-time constant, so reading it above its declaration is legal.
            modifiers.put(SharedMonsterAttributes.field_188790_f.func_111108_a(),
                    new AttributeModifier(ATTACK_SPEED_MODIFIER_UUID,
                            "Weapon modifier", TARGET_ATTACK_SPEED - 4.0, 0));
        }
        return modifiers;
    }

    /** Final attack speed; the modifier is this minus the 4.0 base. */
    public static final double TARGET_ATTACK_SPEED = 0.33;

    /**
     * Melee hits do nothing extra on this weapon: no durability damage,
     * and false is returned. It is used by holding to charge and releasing to fire.
     */
    @Override
    public boolean func_77644_a(ItemStack stack, EntityLivingBase target,
                             EntityLivingBase attacker) {
        return false;
    }

    // ── Ranged use ────────────────────────────────────────────────────────────────

    @Override
    public ActionResult<ItemStack> func_77659_a(
            World world, EntityPlayer player, EnumHand hand) {
        // Every call returns SUCCESS with the stack in that hand; nothing is checked before
        // charging begins.
        player.func_184598_c(hand);
        return new ActionResult<>(
                EnumActionResult.SUCCESS,
                player.func_184586_b(hand)
        );
    }

    @Override
    public EnumAction func_77661_b(ItemStack stack) {
        return EnumAction.BOW;
    }

    @Override
    public int func_77626_a(ItemStack stack) {
        // 72000 ticks is an hour at 20 tps, so holding effectively never runs out. Both handlers
        // subtract the remaining count from this value to get ticks held.
        return MAX_USE_DURATION;
    }

    @Override
    public void onUsingTick(ItemStack stack, EntityLivingBase entityLiving, int count) {
        // Non-players get no message, and nothing is shown unless the world's field_72995_K flag
        // is set.
        if (!(entityLiving instanceof EntityPlayer)) return;
        if (!entityLiving.field_70170_p.field_72995_K) return;
        EntityPlayer player = (EntityPlayer) entityLiving;
        // Example: a remaining count of 71970 gives 72000 - 71970 = 30 ticks held.
        int ticksInUse = func_77626_a(stack) - count;
        if (ticksInUse >= FULL_CHARGE_TICKS) {
            player.func_146105_b(
                    new TextComponentString(
                            TextFormatting.GREEN + "Tentacle charged"),
                    true
            );
        } else {
            // Example: 30 ticks is 30/60 * 100 = 50%, and 59 ticks truncates 98.33 to 98%.
            int percent = Math.min(99, (int)((ticksInUse / (float) FULL_CHARGE_TICKS) * 100f));
            player.func_146105_b(
                    new TextComponentString(
                            TextFormatting.DARK_RED + "Charging... " + percent + "%"),
                    true
            );
        }
    }

    @Override
    public void func_77615_a(ItemStack stack, World world,
                                     EntityLivingBase entityLiving, int timeLeft) {
        if (!(entityLiving instanceof EntityPlayer)) return;
        EntityPlayer player = (EntityPlayer) entityLiving;

        // The same ticks-held formula as onUsingTick, using timeLeft. For example, timeLeft 71940
        // gives 60 ticks and takes the firing branch.
        int ticksInUse = func_77626_a(stack) - timeLeft;
        if (ticksInUse >= FULL_CHARGE_TICKS) {
            // Only the projectile spawn depends on field_72995_K being false. The lastFireTime
            // entry, the sound and the durability call below run whatever the flag is.
            if (!world.field_72995_K) {
                EntityTentacleShot shot = new EntityTentacleShot(world, player, 1.0f);
                // Passes the player's field_70125_A and field_70177_z, with SHOT_SPEED (4.0)
                // between two zero arguments.
                shot.func_184547_a(player, player.field_70125_A, player.field_70177_z,
                        0f, SHOT_SPEED, 0f);
                world.func_72838_d(shot);
            }
            // Remember when this player last fired.
            lastFireTime.put(player.func_145782_y(), world.func_82737_E());
            // A null first argument with the player's coordinates. The pitch is 0.8 plus up to 0.4
            // from field_77697_d, so it ranges from 0.8 to 1.2.
            world.func_184148_a(null, player.field_70165_t, player.field_70163_u, player.field_70161_v,
                    SoundEvents.field_187737_v,
                    SoundCategory.PLAYERS,
                    1.0f, 0.8f + field_77697_d.nextFloat() * 0.4f);
            // Only releases that reach full charge cost durability; releases before 60 ticks cost
            // nothing.
            stack.func_77972_a(1, player);
        } else if (world.field_72995_K) {
            // Skip the warning if the player fired within the last 5 ticks.
            Long last = lastFireTime.get(player.func_145782_y());
            long now = world.func_82737_E();
            if (last == null || now - last > 5L) {
                player.func_146105_b(
                        new TextComponentString(
                                TextFormatting.RED + "Your tentacle isn't fully drawn"),
                        true
                );
            }
        }
    }

    // ── Particle spawning ─────────────────────────────────────────────────────────

    /** Spawns a tinted flame particle with a short random lifetime. */
    @SideOnly(Side.CLIENT)
    public static void spawnParticle(World world,
                                     double x, double y, double z,
                                     double vx, double vy, double vz,
                                     float[] col) {
        // The lifetime is chosen here, so callers only pass position, velocity and a colour row.
        spawnParticle(world, x, y, z, vx, vy, vz, col, 5 + RAND.nextInt(3));
    }

    @SideOnly(Side.CLIENT)
    public static void spawnParticle(World world,
                                     double x, double y, double z,
                                     double vx, double vy, double vz,
                                     float[] col, int lifetime) {
        // The anonymous subclass's initializer copies col[0] through col[4] and the lifetime into
        // the particle. col must have at least five entries, in the red, green, blue, alpha, scale
        // order that PALETTE rows follow.
        Minecraft.func_71410_x().field_71452_i.func_78873_a(
                new ParticleFlame(world, x, y, z, vx, vy, vz) {
                    {
                        field_70552_h   = col[0];
                        field_70553_i   = col[1];
                        field_70551_j   = col[2];
                        field_82339_as  = col[3];
                        field_70544_f   = col[4];
                        field_70547_e   = lifetime;
                    }
                }
        );
    }

    // ── Tooltip ──────────────────────────────────────────────────────────────────

    @Override
    public void func_77624_a(ItemStack stack, World worldIn,
                               List<String> tooltip, ITooltipFlag flagIn) {
        // Hide the vanilla attribute lines; the stats are listed below.
        hideAttributeTooltip(stack);

        tooltip.add(TextFormatting.RED
                + "Hold right-click for 3s to charge, then release to fire.");
        tooltip.add(TextFormatting.RED
                + "Applies Penalty on hit.");
        tooltip.add("");
        tooltip.add(TextFormatting.GRAY + "Base damage: " + (int) ATTACK_DAMAGE);
        tooltip.add(TextFormatting.DARK_GRAY + "Attack speed: " + TARGET_ATTACK_SPEED);
        tooltip.add(TextFormatting.DARK_GRAY + "Range: 150 blocks");
        // The percentage is derived from CLOSE_RANGE_MULTIPLIER, so changing it or
        // CLOSE_RANGE_THRESHOLD updates this line by itself.
        tooltip.add(TextFormatting.RED + String.format("−%d%% damage if target is within %.0f blocks",
                Math.round((1.0 - CLOSE_RANGE_MULTIPLIER) * 100),
                CLOSE_RANGE_THRESHOLD));
        // 0.04 * 100 rounds to 4, so this reads "Heals 4% of damage dealt".
        tooltip.add(TextFormatting.DARK_GRAY + "Heals "
                + Math.round(LIFESTEAL_PERCENT * 100) + "% of damage dealt");
        tooltip.add("");
        tooltip.add(TextFormatting.DARK_GREEN + "Penalty "
                + TextFormatting.GRAY + "(8s):");
        tooltip.add(" " + TextFormatting.DARK_GREEN + "-75% healing received");
        tooltip.add(" " + TextFormatting.DARK_GREEN + "Heals trigger 150 damage over 5s");
        tooltip.add("");

        // The ISoulbindable lines are appended last, after the blank separator.
        addSoulbindTooltip(stack, tooltip);
    }

    /**
     * Repair is turned off for this item.
     */
    @Override public boolean isRepairable() { return false; }
}
