/*
 * Grants a four-piece armor set bonus by checking the player's equipment on every tick. When all
 * four registry names match, the server side adds five attribute modifiers and keeps several
 * potion effects topped up, and both server and client raise step height. When they don't match,
 * the modifiers are removed and step height returns to vanilla unless the beast set is worn. A
 * potion-applicable handler rejects a fixed group of effects, and bleed or viral above level II,
 * while the set is worn. A client tooltip handler lists the bonuses on any of the four pieces and
 * expands the list while CTRL is held; every handler relies on matchesSlot for set detection.
 */
package com.jaltarex.parasiticbeast.events;

import com.jaltarex.parasiticbeast.effects.ModEffects;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.MobEffects;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.event.entity.living.PotionEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.fml.common.eventhandler.Event;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.input.Keyboard;

/**
 * ParasiticArmorSetBonus
 *
 * All modifiers are checked every server tick so they apply/remove
 * instantly when the player equips or unequips any piece.
 *
 * Set bonuses:
 * ┌─────────────────────────────────────────────────────────┐
 * │ ATTRIBUTES                                              │
 * │  - +40 Max Health (flat)                                │
 * │  - +33% Max Health                                      │
 * │  - +20% Attack Damage                                   │
 * │  - +25% Movement Speed                                  │
 * │  - +25% Knockback Resistance                            │
 * ├─────────────────────────────────────────────────────────┤
 * │ POTION / EFFECT                                         │
 * │  - Strength III (permanent while wearing)               │
 * │  - Night Vision (permanent while wearing)               │
 * │  - Regeneration III (5s on / 15s off cycle)             │
 * │  - Immune to slowness / poison / wither / weakness /    │
 * │    hunger / mining fatigue / levitation /               │
 * │    fire resistance / fear / rage / corrosive /          │
 * │    needler / vomit / conta / coth                       │
 * │  - Bleeding and viral capped at level II                │
 * ├─────────────────────────────────────────────────────────┤
 * │ MOVEMENT                                                │
 * │  - Step Height 1.5                                      │
 * ├─────────────────────────────────────────────────────────┤
 * │ COMBAT                                                  │
 * │  - Enflamed IV while on fire                            │
 * └─────────────────────────────────────────────────────────┘
 */
public class ParasiticArmorSetBonus
{
    // ── Registry names ────────────────────────────────────────────────────

    private static final String BASE_HELMET = "srparasites:armor_helm";
    /**
     * Each equipped item is checked by its full registry-name string, so both the domain and the
     * path must match exactly; the tooltip handler compares names the same way.
     */
    private static final String BASE_CHEST = "srparasites:armor_chest";
    private static final String BASE_LEGS = "srparasites:armor_pants";
    private static final String BASE_BOOTS = "srparasites:armor_boots";

    // ── UUIDs ─────────────────────────────────────────────────────────────

    private static final UUID UUID_HEALTH = UUID.fromString("a1b2c3d4-0002-0000-0000-000000000001");
    /**
     * These fixed UUIDs let applyMod and removeMod find the same modifier again on later ticks, so
     * each bonus is tracked by its own UUID.
     */
    private static final UUID UUID_HEALTH_PCT = UUID.fromString("a1b2c3d4-0002-0000-0000-000000000002");
    private static final UUID UUID_DAMAGE = UUID.fromString("a1b2c3d4-0002-0000-0000-000000000003");
    private static final UUID UUID_MOVE_SPEED = UUID.fromString("a1b2c3d4-0002-0000-0000-000000000004");
    private static final UUID UUID_KNOCKBACK = UUID.fromString("a1b2c3d4-0002-0000-0000-000000000005");

    // ── Attribute operations ───────────────────────────────────────────────

    private static final int OP_ADD = 0;
    /**
     * These are the game's attribute operation codes. 0 adds to the base before percentages are
     * applied, and 1 adds the base-plus-flat total times the amount. For example, max health 20 +
     * 40 = 60, then 60 × 1/3 adds 20 more, for 80.
     */
    private static final int OP_PERCENT = 1;

    // ── Immune potions ────────────────────────────────────────────────────

    private static final Set<Potion> IMMUNE_EFFECTS = buildImmuneEffects();

    /**
     * This runs once as the initializer of IMMUNE_EFFECTS, so every registry lookup happens when
     * the class initializes. As a side effect it also fills bleedPotion and viralPotion. Those
     * fields keep the values only because their declarations below carry no initializer; one would
     * run afterwards and overwrite them.
     */
    private static Set<Potion> buildImmuneEffects()
    {
        Set<Potion> set = new HashSet<>();

        // Vanilla

        set.add(MobEffects.field_76421_d); // slowness

        set.add(MobEffects.field_76436_u); // poison

        set.add(MobEffects.field_82731_v); // wither

        set.add(MobEffects.field_76437_t); // weakness

        set.add(MobEffects.field_76438_s); // hunger

        set.add(MobEffects.field_76419_f); // mining fatigue

        set.add(MobEffects.field_188424_y); // levitation

        set.add(MobEffects.field_76426_n); // fire resistance

        // SRP parasite potions

        addByName(set, "srparasites:fear");

        addByName(set, "srparasites:rage");

        addByName(set, "srparasites:corrosive");

        addByName(set, "srparasites:needler");

        addByName(set, "srparasites:vomit");

        addByName(set, "srparasites:conta");

        addByName(set, "srparasites:coth");

        // Bleed and viral are stored but kept out of the immune set, because onPotionApplicable
        // caps them by amplifier instead of blocking them outright. If a lookup yields null, the
        // identity comparison there never matches an incoming effect, so no cap applies to it.
        bleedPotion = Potion.field_188414_b.func_82594_a(new ResourceLocation("srparasites:bleed"));
        viralPotion = Potion.field_188414_b.func_82594_a(new ResourceLocation("srparasites:viral"));

        return set;
    }

    // ── Inline-capped effects (bleed & viral) ─────────────────────────────

    private static Potion bleedPotion;
    private static Potion viralPotion;

    /**
     * Amplifiers are zero-based, so 1 is level II. Any bleed or viral whose amplifier exceeds this
     * is refused; for example, amplifier 2 (level III) is rejected rather than lowered.
     */
    private static final int BLEED_VIRAL_MAX_AMPLIFIER = 1; // max level II (amp 1)

    private static void addByName(Set<Potion> set, String registryName)
    {
        // If the lookup returns null, the entry is skipped, so the set never holds a null entry.
        Potion p = Potion.field_188414_b.func_82594_a(new ResourceLocation(registryName));
        if (p != null)
            set.add(p);
    }

    // ── Regeneration cycle state ───────────────────────────────────────────
    // The player's own tick count (field_70173_aa) % 400 gives its position in a 20 second cycle.
    // 0–99 = regen active (5 s),   100–399 = off (15 s)

    private static final int REGEN_ON_TICKS = 100; // 5 s × 20 TPS
    private static final int REGEN_CYCLE_TICKS = 400; // 20 s × 20 TPS

    // ── Night vision refresh interval ──────────────────────────────────────
    // 15 s duration, refresh when it drops below 10.5 s (210 ticks).

    private static final int NIGHT_VISION_DURATION = 15 * 20; // 300 ticks
    private static final int NIGHT_VISION_REFRESH = NIGHT_VISION_DURATION - 90; // refresh at 210

    // ── Step height constants ─────────────────────────────────────────────

    private static final float VANILLA_STEP_HEIGHT = 0.6f;
    private static final float PARASITE_STEP_HEIGHT = 1.5f;

    // ════════════════════════════════════════════════════════════════════
    //  PLAYER TICK HANDLER (server side)
    // ════════════════════════════════════════════════════════════════════

    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent event)
    {
        // Acting only in the END phase runs the check once per tick, after the player's own update
        // for that tick.
        if (event.phase != TickEvent.Phase.END)
            return;

        EntityPlayer player = event.player;

        // Only the logical server applies modifiers and potions. The EntityPlayerMP check below
        // also makes the casts for applyBonuses and removeBonuses valid.
        if (player.field_70170_p.field_72995_K)
            return;
        if (!(player instanceof EntityPlayerMP))
            return;

        boolean hasSet = isWearingFullSet(player);

        if (hasSet)
        {
            // Step height is rewritten on every tick while the set is worn, not just on equip, so
            // other code that lowers it is undone by the next tick.
            applyBonuses((EntityPlayerMP) player);
            player.field_70138_W = PARASITE_STEP_HEIGHT;
        }
        else
        {
            // This runs on every tick without the set. It costs little because removeMod does
            // nothing when a UUID is absent.
            removeBonuses((EntityPlayerMP) player);
            // Step height is reset only when it differs from vanilla and the beast set isn't worn,
            // so this handler doesn't undo the beast set's own step height.
            if (player.field_70138_W != VANILLA_STEP_HEIGHT
                    && !ParasiticBeastSetBonus.isWearingBeastSet(player))
            {
                player.field_70138_W = VANILLA_STEP_HEIGHT;
            }
        }
    }

    // ════════════════════════════════════════════════════════════════════
    //  CLIENT TICK HANDLER
    // ════════════════════════════════════════════════════════════════════

    @SideOnly(Side.CLIENT)
    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event)
    {
        // The local player's movement, including stepping, is simulated on the client. So the same
        // step-height rule is mirrored here for the local player, while attributes and potions
        // stay with the server handler.
        if (event.phase != TickEvent.Phase.END)
            return;
        EntityPlayerSP player = Minecraft.func_71410_x().field_71439_g;
        // The player is null when no world is loaded, for example on the main menu.
        if (player == null)
            return;

        if (isWearingFullSet(player))
        {
            player.field_70138_W = PARASITE_STEP_HEIGHT;
        }
        else if (player.field_70138_W != VANILLA_STEP_HEIGHT
                && !ParasiticBeastSetBonus.isWearingBeastSet(player))
        {
            player.field_70138_W = VANILLA_STEP_HEIGHT;
        }
    }

    // ════════════════════════════════════════════════════════════════════
    //  POTION IMMUNITY EVENT
    // ════════════════════════════════════════════════════════════════════

    @SubscribeEvent
    public void onPotionApplicable(PotionEvent.PotionApplicableEvent event)
    {
        // Only a server-side player wearing the full set is filtered. Other entities and the
        // client copy keep the event's default result.
        if (!(event.getEntityLiving() instanceof EntityPlayer))
            return;
        EntityPlayer player = (EntityPlayer) event.getEntityLiving();
        if (player.field_70170_p.field_72995_K)
            return;
        if (!isWearingFullSet(player))
            return;

        Potion potion = event.getPotionEffect().func_188419_a();

        // Fully immune to these effects at any level
        if (IMMUNE_EFFECTS.contains(potion))
        {
            // DENY stops this application of the effect. It doesn't remove an effect that was
            // already active before the set was completed.
            event.setResult(Event.Result.DENY);
            return;
        }

        // Inline cap: bleed and viral max at level II (amplifier 1)
        if ((potion == bleedPotion || potion == viralPotion)
                && event.getPotionEffect().func_76458_c() > BLEED_VIRAL_MAX_AMPLIFIER)
        {
            event.setResult(Event.Result.DENY);
        }
    }

    // ════════════════════════════════════════════════════════════════════
    //  SET DETECTION
    // ════════════════════════════════════════════════════════════════════

    private boolean isWearingFullSet(EntityPlayer player)
    {
        return isWearingParasiteSet(player);
    }

    /** Public helper so other handlers can check for the full set. */
    public static boolean isWearingParasiteSet(EntityPlayer player)
    {
        // Every slot must match. The && chain stops at the first mismatch, and an empty slot
        // counts as a mismatch.
        return matchesSlot(player, EntityEquipmentSlot.HEAD, BASE_HELMET)
                && matchesSlot(player, EntityEquipmentSlot.CHEST, BASE_CHEST)
                && matchesSlot(player, EntityEquipmentSlot.LEGS, BASE_LEGS)
                && matchesSlot(player, EntityEquipmentSlot.FEET, BASE_BOOTS);
    }

    /**
     * An empty stack fails before its item is read, and an item without a registry name also
     * fails. Otherwise the full domain:path string must equal the expected one.
     */
    private static boolean matchesSlot(EntityPlayer player, EntityEquipmentSlot slot, String registryName)
    {
        ItemStack stack = player.func_184582_a(slot);
        if (stack.func_190926_b())
            return false;
        ResourceLocation rn = stack.func_77973_b().getRegistryName();
        return rn != null && rn.toString().equals(registryName);
    }

    // ════════════════════════════════════════════════════════════════════
    //  APPLY BONUSES
    // ════════════════════════════════════════════════════════════════════

    private void applyBonuses(EntityPlayerMP player)
    {
        // Each modifier is added only while its UUID is absent, so calling this on every tick
        // leaves one copy of each. A changed amount here reaches a player who already holds the
        // old modifier only after it is removed, for example by unequipping.
        applyMod(player, SharedMonsterAttributes.field_111267_a, UUID_HEALTH, "ParasiteSetHealth", 40.0, OP_ADD);
        applyMod(player, SharedMonsterAttributes.field_111267_a, UUID_HEALTH_PCT, "ParasiteSetHealthPct", 1.0 / 3.0,
                OP_PERCENT);
        // Operation 1 scales the flat total. For example, an attack damage total of 7 gains 20% of
        // 7 and becomes 8.4.
        applyMod(player, SharedMonsterAttributes.field_111264_e, UUID_DAMAGE, "ParasiteSetDamage", 0.20, OP_PERCENT);
        // With operation 1 the player's base movement speed of 0.1 becomes 0.125.
        applyMod(player, SharedMonsterAttributes.field_111263_d, UUID_MOVE_SPEED, "ParasiteSetMoveSpeed", 0.25,
                OP_PERCENT);
        // Knockback resistance uses operation 0 here, so 0.25 is added directly to the player's
        // base of 0. The tooltip shows this as 25%.
        applyMod(player, SharedMonsterAttributes.field_111266_c, UUID_KNOCKBACK, "ParasiteSetKnockback", 0.25,
                OP_ADD);

        // ── Strength III — permanent ────────────────────────────────────
        // amp 2 = level III, refreshed only once it drops below 40 ticks (2 s).
        applyPotion(player, MobEffects.field_76420_g, 2, 60, 40);

        // ── Night Vision — 13 s, refreshed below 240 ticks ──────────────
        // Refresh threshold stays above the 200-tick point where vanilla
        // night vision starts to flicker.
        applyPotion(player, MobEffects.field_76439_r, 0, 260, 240);

        // ── Regeneration III — 5 s on / 15 s off ────────────────────────
        // On:  apply 3 s duration only when it drops below 20 ticks (1 s).
        // Off: no reapplication; the last application runs out on its own.
        int cycle = player.field_70173_aa % REGEN_CYCLE_TICKS;
        // The modulo maps the player's tick count into 0–399. For example, tick 1250 gives 50,
        // inside the on window, while tick 1370 gives 170 and skips the refresh.
        if (cycle < REGEN_ON_TICKS)
        {
            // Inside the window, regeneration is re-added for 60 ticks once fewer than 20 remain.
            // So a refresh late in the window can carry regeneration up to about 60 ticks into the
            // off period.
            applyPotion(player, MobEffects.field_76428_l, 2, 60, 20);
        }

        // ── Enflamed IV — only while on fire ────────────────────────────
        if (player.func_70027_ad())
            applyPotion(player, ModEffects.ENFLAMED, 3, 80, 40);
    }

    // ════════════════════════════════════════════════════════════════════
    //  REMOVE BONUSES
    // ════════════════════════════════════════════════════════════════════

    private void removeBonuses(EntityPlayerMP player)
    {
        // Removal goes by UUID, so only this class's modifiers are touched. The IDs match the ones
        // applyBonuses uses.
        removeMod(player, SharedMonsterAttributes.field_111267_a, UUID_HEALTH);
        removeMod(player, SharedMonsterAttributes.field_111267_a, UUID_HEALTH_PCT);
        removeMod(player, SharedMonsterAttributes.field_111264_e, UUID_DAMAGE);
        removeMod(player, SharedMonsterAttributes.field_111263_d, UUID_MOVE_SPEED);
        removeMod(player, SharedMonsterAttributes.field_111266_c, UUID_KNOCKBACK);

        // Potion effects are not removed; they expire naturally after ≤13 s.
    }

    private void applyMod(EntityPlayerMP player, IAttribute attr,
            UUID uuid, String name, double amount, int operation)
    {
        // If the player lacks this attribute, the method returns without adding anything.
        IAttributeInstance inst = player.func_110148_a(attr);
        if (inst == null)
            return;
        if (inst.func_111127_a(uuid) == null)
            inst.func_111121_a(new AttributeModifier(uuid, name, amount, operation));
    }

    private void removeMod(EntityPlayerMP player, IAttribute attr, UUID uuid)
    {
        IAttributeInstance inst = player.func_110148_a(attr);
        if (inst == null)
            return;
        AttributeModifier mod = inst.func_111127_a(uuid);
        if (mod != null)
            inst.func_111124_b(mod);
    }

    /**
     * Applies {@code effect} at {@code amplifier} for {@code durationTicks},
     * but only when the player does not have it or its remaining duration has
     * fallen below {@code refreshThreshold} ticks. This prevents re-applying
     * (and resetting) the effect on every single tick.
     */
    private void applyPotion(EntityPlayerMP player, Potion effect,
            int amplifier, int durationTicks, int refreshThreshold)
    {
        PotionEffect existing = player.func_70660_b(effect);
        // The refresh compares remaining ticks with the threshold. For example, Strength with 60
        // and 40 is re-added once fewer than 40 ticks remain, so its duration cycles between 60
        // and 39. The two false flags make the effect non-ambient and hide its particles.
        if (existing == null || existing.func_76459_b() < refreshThreshold)
            player.func_70690_d(
                    new PotionEffect(effect, durationTicks, amplifier, false, false));
    }

    // ════════════════════════════════════════════════════════════════════
    //  TOOLTIP
    // ════════════════════════════════════════════════════════════════════

    @SideOnly(Side.CLIENT)
    @SubscribeEvent
    public void onItemTooltip(ItemTooltipEvent event)
    {
        ItemStack stack = event.getItemStack();
        if (stack.func_190926_b())
            return;

        ResourceLocation rn = stack.func_77973_b().getRegistryName();
        if (rn == null)
            return;
        String name = rn.toString();

        // Only the four set pieces get the extra lines; every other item returns with its tooltip
        // untouched.
        boolean isParasiteArmor = name.equals(BASE_HELMET) || name.equals(BASE_CHEST)
                || name.equals(BASE_LEGS) || name.equals(BASE_BOOTS);
        if (!isParasiteArmor)
            return;

        // This reads the local client player, so the count and the active state describe whoever
        // views the tooltip, not the item itself. With no player, the tooltip shows 0/4 and an
        // inactive set.
        EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
        boolean wearing = player != null && isWearingFullSet(player);
        int piecesWorn = player != null ? countPiecesWorn(player) : 0;
        boolean ctrlHeld = isCtrlKeyDown();

        // ── Colour palette
        // ────────────────────────────────────────────────────────

        String GOLD = TextFormatting.GOLD.toString();
        String DARK_RED = TextFormatting.DARK_RED.toString();
        String BOLD = TextFormatting.BOLD.toString();
        String ITALIC = TextFormatting.ITALIC.toString();
        String GREEN = TextFormatting.GREEN.toString();
        String RED = TextFormatting.RED.toString();
        String YELLOW = TextFormatting.YELLOW.toString();
        String DARK_GRAY = TextFormatting.DARK_GRAY.toString();
        String PURPLE = TextFormatting.LIGHT_PURPLE.toString();
        String WHITE = TextFormatting.WHITE.toString();
        String GRAY = TextFormatting.GRAY.toString();
        String RESET = TextFormatting.RESET.toString();

        // ── Always visible
        // ────────────────────────────────────────────────────────────

        event.getToolTip().add(RESET);
        // For example, a viewer wearing three matching pieces sees (3/4).
        event.getToolTip().add(DARK_RED + BOLD + "❖ " + GOLD + BOLD
                + "Parasite set " + DARK_GRAY + "(" + piecesWorn + "/4)");
        event.getToolTip().add(wearing
                ? GREEN + BOLD + "  ✔ Set bonus active"
                : RED + "  ✘ Equip all 4 pieces to activate");

        // Without CTRL only the header, the status line and a hint are added, and the method
        // returns before the buff list.
        if (!ctrlHeld)
        {
            event.getToolTip().add(DARK_GRAY + "  --------------------------------");
            event.getToolTip().add(YELLOW + ITALIC + "  Hold " + WHITE + ITALIC + "CTRL"
                    + YELLOW + ITALIC + " to see buffs");
            event.getToolTip().add(RESET);
            return;
        }

        // ── CTRL held — full buff list
        // ─────────────────────────────────────────────

        String bullet = wearing ? GREEN + "  ● " : DARK_GRAY + "  ○ ";
        String statColor = wearing ? WHITE : GRAY;

        event.getToolTip().add(DARK_GRAY + "  --------------------------------");
        event.getToolTip().add(PURPLE + BOLD + "  Attributes");
        event.getToolTip().add(bullet + statColor + "+40 Max Health");
        event.getToolTip().add(bullet + statColor + "+33% Max Health");
        event.getToolTip().add(bullet + statColor + "+20% Attack Damage");
        event.getToolTip().add(bullet + statColor + "+25% Movement Speed");
        event.getToolTip().add(bullet + statColor + "+25% Knockback Resist");
        event.getToolTip().add(bullet + statColor + "Auto-Step");
        event.getToolTip().add(RESET);
        event.getToolTip().add(PURPLE + BOLD + "  Effects");
        event.getToolTip().add(bullet + statColor + "Strength III");
        event.getToolTip().add(bullet + statColor + "Night Vision");
        event.getToolTip().add(bullet + statColor + "Regeneration III " + DARK_GRAY + "(5s on / 15s off)");
        event.getToolTip().add(bullet + statColor + "Enflamed IV " + DARK_GRAY + "(while on fire)");
        String DARK_GREEN = TextFormatting.DARK_GREEN.toString();
        event.getToolTip().add(bullet + statColor
                + "Immunity to " + DARK_GREEN + "poison" + statColor + ", "
                + DARK_GRAY + "weakness" + statColor + ", "
                + DARK_RED + "bleeding" + statColor + " " + DARK_GRAY
                + "(capped at lvl 2)" + statColor + ", "
                + GREEN + "viral" + statColor + " " + DARK_GRAY
                + "(capped at lvl 2)" + statColor + " and more");
        // This line ignores the active state and always uses the same bullet with red text.
        event.getToolTip().add(bullet + RED + "Severe weakness to fire");
        event.getToolTip().add(DARK_GRAY + "  --------------------------------");
        event.getToolTip().add(DARK_GRAY + "  \"A line between human and monster\"");
        event.getToolTip().add(RESET);
    }

    @SideOnly(Side.CLIENT)
    private boolean isCtrlKeyDown()
    {
        // Either control key counts. The key state is read live each time the tooltip is built, so
        // the expanded view appears while the key is held.
        return Keyboard.isKeyDown(Keyboard.KEY_LCONTROL)
                || Keyboard.isKeyDown(Keyboard.KEY_RCONTROL);
    }

    @SideOnly(Side.CLIENT)
    private int countPiecesWorn(EntityPlayer player)
    {
        // Each slot is checked on its own, without the short-circuit in isWearingParasiteSet, so a
        // partial set still reports how many pieces match.
        int count = 0;
        if (matchesSlot(player, EntityEquipmentSlot.HEAD, BASE_HELMET))
            count++;
        if (matchesSlot(player, EntityEquipmentSlot.CHEST, BASE_CHEST))
            count++;
        if (matchesSlot(player, EntityEquipmentSlot.LEGS, BASE_LEGS))
            count++;
        if (matchesSlot(player, EntityEquipmentSlot.FEET, BASE_BOOTS))
            count++;
        return count;
    }
}
