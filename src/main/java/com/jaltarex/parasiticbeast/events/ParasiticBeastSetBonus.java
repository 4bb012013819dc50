/*
 * Grants a full-set bonus to a player wearing four specific armor items, and shows the set's
 * status in those items' tooltips. On each server player tick, when all four slots match, it
 * clears listed effects, adds attribute modifiers under fixed UUIDs, tops up a set of potion
 * effects and raises field_70138_W. When the set is incomplete, it removes the modifiers instead.
 * While the set is worn, a potion event handler refuses the same listed effects, and a client tick
 * mirrors the field_70138_W value on the local player. The tooltip handler counts the worn pieces
 * and, while Ctrl is held, adds a fixed buff list with a time-seeded scrambled line.
 */
package com.jaltarex.parasiticbeast.events;

import com.jaltarex.parasiticbeast.effects.ModEffects;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.entity.EntityLivingBase;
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
 * Full-set bonus for the Parasitic Beast armor.
 */
public class ParasiticBeastSetBonus {

    // ── Item registry names ───────────────────────────────────────────────────

    private static final String BEAST_HELMET = "srparasites:armor_helm_sentient";
    /**
     * Together with BEAST_HELMET, these strings are compared for exact equality with the full
     * "namespace:path" text of an item's registry name, both in matchesSlot and in onItemTooltip.
     */
    private static final String BEAST_CHEST  = "srparasites:armor_chest_sentient";
    private static final String BEAST_LEGS   = "srparasites:armor_pants_sentient";
    private static final String BEAST_BOOTS  = "srparasites:armor_boots_sentient";

    // ── Attribute modifier UUIDs ──────────────────────────────────────────────

    private static final UUID UUID_HEALTH       = UUID.fromString("a1b2c3d4-0001-0000-0000-000000000001");
    /**
     * Each modifier needs its own UUID, including the two on field_111267_a, because applyMod
     * skips adding when a modifier with that UUID already exists and removeMod finds the modifier
     * to remove by UUID alone.
     */
    private static final UUID UUID_HEALTH_PCT   = UUID.fromString("a1b2c3d4-0001-0000-0000-000000000009");
    private static final UUID UUID_DAMAGE       = UUID.fromString("a1b2c3d4-0001-0000-0000-000000000002");
    private static final UUID UUID_ATK_SPEED    = UUID.fromString("a1b2c3d4-0001-0000-0000-000000000003");
    private static final UUID UUID_MOVE_SPEED   = UUID.fromString("a1b2c3d4-0001-0000-0000-000000000004");
    private static final UUID UUID_REACH        = UUID.fromString("a1b2c3d4-0001-0000-0000-000000000005");
    private static final UUID UUID_TOUGHNESS    = UUID.fromString("a1b2c3d4-0001-0000-0000-000000000006");
    private static final UUID UUID_KNOCKBACK    = UUID.fromString("a1b2c3d4-0001-0000-0000-000000000007");
    private static final UUID UUID_SWIM_SPEED   = UUID.fromString("a1b2c3d4-0001-0000-0000-000000000008");

    // ── AttributeModifier operations ──────────────────────────────────────────

    private static final int OP_ADD     = 0;
    /**
     * Operation 0 adds its amount to the base value. Operation 1 then adds amount times that sum,
     * so a base of 20 with +40 (op 0) and 1.0 (op 1) becomes (20+40) + 60 = 120.
     */
    private static final int OP_PERCENT = 1;

    // ── Immunity list ─────────────────────────────────────────────────────────

    private static final Set<Potion> IMMUNE_EFFECTS = buildImmuneEffects();

    /**
     * The same set serves two purposes: onPotionApplicable refuses its members, and
     * purgeImmuneEffects strips any of them already active, so both paths stay consistent.
     */
    private static Set<Potion> buildImmuneEffects() {
        Set<Potion> set = new HashSet<Potion>();
        set.add(MobEffects.field_76421_d);
        set.add(MobEffects.field_76436_u);
        set.add(MobEffects.field_82731_v);
        set.add(MobEffects.field_76437_t);
        set.add(MobEffects.field_76438_s);
        set.add(MobEffects.field_76419_f);
        set.add(MobEffects.field_188424_y);
        set.add(MobEffects.field_76426_n);
        // SRParasites effects — registry names must match exactly what SRParasites registers
        addByName(set, "srparasites:viral");
        addByName(set, "srparasites:fear");
        addByName(set, "srparasites:rage");
        addByName(set, "srparasites:corrosive");
        addByName(set, "srparasites:bleed");
        addByName(set, "srparasites:needler");
        addByName(set, "srparasites:vomit");
        addByName(set, "srparasites:conta");
        addByName(set, "srparasites:coth");
        return set;
    }

    /**
     * A name the registry lookup cannot resolve is skipped without any error, which leaves that
     * effect outside the immunity set.
     */
    private static void addByName(Set<Potion> set, String registryName) {
        Potion potion = Potion.field_188414_b.func_82594_a(new ResourceLocation(registryName));
        if (potion != null) set.add(potion);
    }

    // ── Tick handling ─────────────────────────────────────────────────────────

    /** Regen cycle: 5 seconds active, 5 seconds off (200 ticks full loop) */
    private static final int REGEN_ON_TICKS    = 100;
    /**
     * Regeneration is applied only while the player's own tick count (field_70173_aa) modulo 200
     * is 0 to 99.
     */
    private static final int REGEN_CYCLE_TICKS = 200;

    /** Night vision refresh threshold */
    private static final int NIGHT_VISION_DURATION  = 300;
    private static final int NIGHT_VISION_REFRESH   = 210;

    // ── Step Height constants ─────────────────────────────────────────────────

    private static final float VANILLA_STEP_HEIGHT = 0.6F;   // Default player step height
    private static final float BEAST_STEP_HEIGHT   = 1.5F;   // 2.5x higher — 1.5 total blocks

    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // PlayerTickEvent fires in both the START and END phases, so filtering on END makes the
        // bonus logic run once per tick.
        if (event.phase != TickEvent.Phase.END) return;
        EntityPlayer player = event.player;
        if (player.field_70170_p.field_72995_K) return;
        // The cast to EntityPlayerMP below depends on this check, since applyBonuses and
        // removeBonuses take only that type.
        if (!(player instanceof EntityPlayerMP)) return;

        if (isWearingFullSet(player)) {
            applyBonuses((EntityPlayerMP) player);
            // The value is rewritten on every tick while the set is worn, so anything else that
            // changes field_70138_W is overridden on the next tick.
            player.field_70138_W = BEAST_STEP_HEIGHT;
        } else {
            // Runs on every tick without the set; when no modifier is present, each removeMod call
            // finds nothing and does nothing. Potion effects are not touched here; they lapse when
            // their durations, at most 260 ticks, run out.
            removeBonuses((EntityPlayerMP) player);
            // Only restore step height if no other parasite set is active
            if (player.field_70138_W != VANILLA_STEP_HEIGHT && !ParasiticArmorSetBonus.isWearingParasiteSet(player)) {
                player.field_70138_W = VANILLA_STEP_HEIGHT;
            }
        }
    }

    // ── Step Height — client side ─────────────────────────────────────────────

    @SideOnly(Side.CLIENT)
    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;

        // field_71439_g can be null, in which case nothing is done this tick.
        EntityPlayerSP player = Minecraft.func_71410_x().field_71439_g;
        if (player == null) return;

        if (isWearingFullSet(player)) {
            // Uses the same value and the same ParasiticArmorSetBonus check as the server tick, so
            // the local player on the client carries the same field_70138_W as the server copy.
            player.field_70138_W = BEAST_STEP_HEIGHT;
        } else {
            if (player.field_70138_W != VANILLA_STEP_HEIGHT && !ParasiticArmorSetBonus.isWearingParasiteSet(player)) {
                player.field_70138_W = VANILLA_STEP_HEIGHT;
            }
        }
    }

    @SubscribeEvent
    public void onPotionApplicable(PotionEvent.PotionApplicableEvent event) {
        // Non-player entities, and players not wearing the full set, fall through, so the event
        // keeps its default result.
        if (!(event.getEntityLiving() instanceof EntityPlayer)) return;
        EntityPlayer player = (EntityPlayer) event.getEntityLiving();
        if (player.field_70170_p.field_72995_K) return;
        if (!isWearingFullSet(player)) return;
        // Setting DENY refuses the incoming effect. Effects already active before the set was
        // completed are cleared separately by purgeImmuneEffects.
        if (IMMUNE_EFFECTS.contains(event.getPotionEffect().func_188419_a())) {
            event.setResult(Event.Result.DENY);
        }
    }

    private boolean isWearingFullSet(EntityPlayer player) {
        return isWearingBeastSet(player);
    }

    /**
     * Returns true if the player is wearing the Parasitic Beast full set.
     * Public so other event handlers can check set status.
     */
    public static boolean isWearingBeastSet(EntityPlayer player) {
        // Checks the slots in order and stops at the first mismatch, so one wrong or empty slot is
        // enough to return false.
        return matchesSlot(player, EntityEquipmentSlot.HEAD,  BEAST_HELMET)
            && matchesSlot(player, EntityEquipmentSlot.CHEST, BEAST_CHEST)
            && matchesSlot(player, EntityEquipmentSlot.LEGS,  BEAST_LEGS)
            && matchesSlot(player, EntityEquipmentSlot.FEET,  BEAST_BOOTS);
    }

    private static boolean matchesSlot(EntityPlayer player, EntityEquipmentSlot slot, String registryName) {
        ItemStack stack = player.func_184582_a(slot);
        // A stack flagged by func_190926_b returns false before its item is read.
        if (stack.func_190926_b()) return false;
        ResourceLocation rn = stack.func_77973_b().getRegistryName();
        // A null registry name never matches.
        return rn != null && rn.toString().equals(registryName);
    }

    // ── Attribute application ─────────────────────────────────────────────────

    private void applyBonuses(EntityPlayerMP player) {
        // Runs before the grants, so any listed effect that slipped in is removed on the next tick
        // the set is worn.
        purgeImmuneEffects(player);

        // applyMod adds each modifier only once, so calling these every tick does not stack them.
        // Removing the set and putting it back on adds them again after removeBonuses has cleared
        // them.
        applyMod(player, SharedMonsterAttributes.field_111267_a,             UUID_HEALTH,     "BeastSetHealth",     40.0, OP_ADD);
        applyMod(player, SharedMonsterAttributes.field_111267_a,             UUID_HEALTH_PCT, "BeastSetHealthPct",  1.0, OP_PERCENT);
        applyMod(player, SharedMonsterAttributes.field_111264_e,          UUID_DAMAGE,     "BeastSetDamage",     0.8, OP_PERCENT);
        applyMod(player, SharedMonsterAttributes.field_188790_f,           UUID_ATK_SPEED,  "BeastSetAtkSpeed",   1.0, OP_PERCENT);
        applyMod(player, SharedMonsterAttributes.field_111263_d,         UUID_MOVE_SPEED, "BeastSetMoveSpeed",  0.5, OP_PERCENT);
        // Unlike the operation 1 modifiers, this and the two below use operation 0, so they add
        // flat amounts: +1.5, +10 and +0.75.
        applyMod(player, EntityPlayer.REACH_DISTANCE,                    UUID_REACH,      "BeastSetReach",      1.5, OP_ADD);
        applyMod(player, SharedMonsterAttributes.field_189429_h,        UUID_TOUGHNESS,  "BeastSetToughness",  10.0, OP_ADD);
        applyMod(player, SharedMonsterAttributes.field_111266_c,   UUID_KNOCKBACK,  "BeastSetKnockback", 0.75, OP_ADD);
        applyMod(player, EntityLivingBase.SWIM_SPEED,                    UUID_SWIM_SPEED, "BeastSetSwimSpeed",  1.0, OP_PERCENT);

        // The amplifier is zero-based, so 8 shows as level IX and 2 as III. With a duration of 60
        // and a threshold of 40, the effect is granted again roughly every 20 ticks instead of on
        // every tick.
        applyPotion(player, MobEffects.field_76420_g, 8, 60, 40);
        applyPotion(player, MobEffects.field_76429_m, 2, 60, 40);
        applyPotion(player, MobEffects.field_76430_j, 1, 60, 40);
        // Uses a longer duration and a higher threshold than the others, so the remaining time
        // stays between about 240 and 260 ticks.
        applyPotion(player, MobEffects.field_76439_r, 0, 260, 240);

        // field_70173_aa % 200 splits time into 200-tick loops, and only cycle values 0–99 grant
        // the effect. A grant late in that window lasts 60 ticks, so the effect can outlast cycle
        // 99 by up to 60 ticks before the off phase shows.
        int cycle = player.field_70173_aa % REGEN_CYCLE_TICKS;
        if (cycle < REGEN_ON_TICKS) {
            applyPotion(player, MobEffects.field_76428_l, 4, 60, 20);
        }

        // The effect is found by registry name on every call. If the name does not resolve, this
        // grant is skipped.
        applyPotionByName(player, "srparasites:spotted", 0, 60, 40);

        // Enflamed II — only applied while the player is on fire
        if (player.func_70027_ad()) {
            // Because each grant lasts 60 ticks, the effect can persist up to 60 ticks after
            // func_70027_ad stops returning true.
            applyPotion(player, ModEffects.ENFLAMED, 1, 60, 20);
        }
    }

    /**
     * Mirrors the modifier list in applyBonuses; a modifier added there but left out here would
     * remain after the set is taken off.
     */
    private void removeBonuses(EntityPlayerMP player) {
        removeMod(player, SharedMonsterAttributes.field_111267_a,             UUID_HEALTH);
        removeMod(player, SharedMonsterAttributes.field_111267_a,             UUID_HEALTH_PCT);
        removeMod(player, SharedMonsterAttributes.field_111264_e,          UUID_DAMAGE);
        removeMod(player, SharedMonsterAttributes.field_188790_f,           UUID_ATK_SPEED);
        removeMod(player, SharedMonsterAttributes.field_111263_d,         UUID_MOVE_SPEED);
        removeMod(player, EntityPlayer.REACH_DISTANCE,                    UUID_REACH);
        removeMod(player, SharedMonsterAttributes.field_189429_h,        UUID_TOUGHNESS);
        removeMod(player, SharedMonsterAttributes.field_111266_c,   UUID_KNOCKBACK);
        removeMod(player, EntityLivingBase.SWIM_SPEED,                    UUID_SWIM_SPEED);
    }

    // ── Helpers ───────────────────────────────────────────────────────────────

    private void applyMod(EntityPlayerMP player, IAttribute attr, UUID uuid, String name, double amount, int operation) {
        IAttributeInstance inst = player.func_110148_a(attr);
        if (inst == null) return;
        // The UUID lookup makes the add idempotent: if a modifier with that UUID exists, nothing
        // changes, even if its amount differs from the one passed in.
        if (inst.func_111127_a(uuid) == null) {
            inst.func_111121_a(new AttributeModifier(uuid, name, amount, operation));
        }
    }

    private void removeMod(EntityPlayerMP player, IAttribute attr, UUID uuid) {
        IAttributeInstance inst = player.func_110148_a(attr);
        if (inst == null) return;
        AttributeModifier mod = inst.func_111127_a(uuid);
        // The removal uses the instance's own modifier object returned by the UUID lookup.
        if (mod != null) inst.func_111124_b(mod);
    }

    private void purgeImmuneEffects(EntityPlayerMP player) {
        for (Potion potion : IMMUNE_EFFECTS) {
            // Only effects found by func_70644_a are removed, so absent effects cost nothing but
            // the check.
            if (player.func_70644_a(potion)) player.func_184589_d(potion);
        }
    }

    private void applyPotion(EntityPlayerMP player, Potion potion, int amplifier, int durationTicks, int refreshThreshold) {
        PotionEffect existing = player.func_70660_b(potion);
        // Re-grants when the effect is missing or its remaining time has dropped below
        // refreshThreshold. For example, with 60/40 a remaining time of 39 triggers a fresh 60,
        // while 40 does not.
        if (existing == null || existing.func_76459_b() < refreshThreshold) {
            player.func_70690_d(new PotionEffect(potion, durationTicks, amplifier, false, false));
        }
    }

    private void applyNightVision(EntityPlayerMP player) {
        PotionEffect existing = player.func_70660_b(MobEffects.field_76439_r);
        if (existing == null || existing.func_76459_b() < NIGHT_VISION_REFRESH) {
            player.func_70690_d(new PotionEffect(MobEffects.field_76439_r, NIGHT_VISION_DURATION, 0, false, false));
        }
    }

    private void applyPotionByName(EntityPlayerMP player, String registryName, int amplifier, int durationTicks, int refreshThreshold) {
        // Same refresh rule as applyPotion, but the effect is looked up by registry name on each
        // call, and nothing happens when the name does not resolve.
        Potion potion = Potion.field_188414_b.func_82594_a(new ResourceLocation(registryName));
        if (potion == null) return;
        PotionEffect existing = player.func_70660_b(potion);
        if (existing == null || existing.func_76459_b() < refreshThreshold) {
            player.func_70690_d(new PotionEffect(potion, durationTicks, amplifier, false, false));
        }
    }

    // ── Item Tooltip ──────────────────────────────────────────────────────────

    @SideOnly(Side.CLIENT)
    @SubscribeEvent
    public void onItemTooltip(ItemTooltipEvent event) {
        ItemStack stack = event.getItemStack();
        if (stack.func_190926_b()) return;

        ResourceLocation rn = stack.func_77973_b().getRegistryName();
        if (rn == null) return;
        String name = rn.toString();

        // Only the four set pieces get the extra lines, and each of them gets the same text.
        boolean isBeastArmor = name.equals(BEAST_HELMET) || name.equals(BEAST_CHEST)
                            || name.equals(BEAST_LEGS)   || name.equals(BEAST_BOOTS);
        if (!isBeastArmor) return;

        EntityPlayer player   = Minecraft.func_71410_x().field_71439_g;
        // With no local player, the header shows 0/4 and the inactive line.
        boolean wearing       = player != null && isWearingFullSet(player);
        int piecesWorn        = player != null ? countPiecesWorn(player) : 0;
        // Read on each tooltip event, so holding or releasing Ctrl changes the expanded section
        // the next time the tooltip is built.
        boolean ctrlHeld      = isCtrlKeyDown();

        // Formatting strings
        String GOLD    = TextFormatting.GOLD.toString();
        String DARK_RED= TextFormatting.DARK_RED.toString();
        String BOLD    = TextFormatting.BOLD.toString();
        String ITALIC  = TextFormatting.ITALIC.toString();
        String GREEN   = TextFormatting.GREEN.toString();
        String RED     = TextFormatting.RED.toString();
        String YELLOW  = TextFormatting.YELLOW.toString();
        String DARK_GRAY   = TextFormatting.DARK_GRAY.toString();
        String PURPLE   = TextFormatting.LIGHT_PURPLE.toString();
        String WHITE   = TextFormatting.WHITE.toString();
        String GRAY = TextFormatting.GRAY.toString();

        String RESET   = TextFormatting.RESET.toString();

        // Always show header
        event.getToolTip().add(RESET);
        // piecesWorn comes from countPiecesWorn, so partial sets show counts such as 2/4, while
        // the active line requires all four pieces.
        event.getToolTip().add(DARK_RED + BOLD + "\u2756 " + GOLD + BOLD + "Parasitic Beast set " + DARK_GRAY + "(" + piecesWorn + "/4)");
        event.getToolTip().add(wearing
            ? GREEN + BOLD + "  ✔ Set bonus active"
            : RED + "  ✘ Equip all 4 pieces to activate");

        // If CTRL not held, show hint and stop here
        if (!ctrlHeld) {
            event.getToolTip().add(DARK_GRAY + "  --------------------------------");
            event.getToolTip().add(YELLOW + ITALIC + "  Hold " + WHITE + ITALIC + "CTRL" + YELLOW + ITALIC + " to see buffs");
            event.getToolTip().add(RESET);
            // Without Ctrl the tooltip ends here, after the separator, the hint and a reset line.
            return;
        }

        // ── CTRL expanded section ─────────────────────────────────────────────
        String bullet     = wearing ? GREEN + "  ● " : DARK_GRAY + "  ○ ";
        String statColor  = wearing ? WHITE : GRAY;

        event.getToolTip().add(DARK_GRAY + "  --------------------------------");

        event.getToolTip().add(PURPLE + BOLD + "  Attributes");
        // These lines are fixed text and are not read from the values passed in applyBonuses.
        event.getToolTip().add(bullet + statColor + "+40 Max Health");
        event.getToolTip().add(bullet + statColor + "+100% Max Health");
        event.getToolTip().add(bullet + statColor + "+80% Attack Damage");
        event.getToolTip().add(bullet + statColor + "+100% Attack Speed");
        event.getToolTip().add(bullet + statColor + "+50% Movement Speed");
        event.getToolTip().add(bullet + statColor + "+1.5 Block Reach ");
        event.getToolTip().add(bullet + statColor + "+10 Armor Toughness");
        event.getToolTip().add(bullet + statColor + "+75% Knockback Resist");
        event.getToolTip().add(bullet + statColor + "+100% Swim Speed");
        event.getToolTip().add(bullet + statColor + "Auto-Step");
        event.getToolTip().add(RESET);

        event.getToolTip().add(PURPLE + BOLD + "  Effects");
        event.getToolTip().add(bullet + statColor + "Strength IX");
        event.getToolTip().add(bullet + statColor + "Resistance III");
        event.getToolTip().add(bullet + statColor + "Jump Boost II");
        event.getToolTip().add(bullet + statColor + "Night Vision");
        event.getToolTip().add(bullet + statColor + "Regeneration V " + DARK_GRAY + "(5s on / 5s off)");
        event.getToolTip().add(bullet + statColor + "Enflamed II " + DARK_GRAY + "(while on fire)");
        // glitchText produces new colours and glyphs every 133 ms window, so this line changes
        // while the tooltip stays open.
        event.getToolTip().add(bullet + glitchText("They are coming for your head"));
        String DARK_GREEN = TextFormatting.DARK_GREEN.toString();
        event.getToolTip().add(bullet + statColor + "Immunity to "
            + DARK_GREEN + "poison" + statColor + ", "
            + DARK_GRAY + "weakness" + statColor + ", "
            + DARK_RED + "bleeding" + statColor + ", "
            + GREEN + "viral" + statColor + " and more");
        event.getToolTip().add(bullet + RED + "Weakness to fire");

        event.getToolTip().add(DARK_GRAY + "  --------------------------------");
        event.getToolTip().add(DARK_GRAY + "  \"A monster above monsters\"");
        event.getToolTip().add(RESET);
    }

    // ── CTRL detection ────────────────────────────────────────────────────────

    @SideOnly(Side.CLIENT)
    private boolean isCtrlKeyDown() {
        // Either Ctrl key counts, and the state comes straight from the keyboard rather than from
        // the event.
        return Keyboard.isKeyDown(Keyboard.KEY_LCONTROL)
            || Keyboard.isKeyDown(Keyboard.KEY_RCONTROL);
    }

    // ── Glitch text effect ────────────────────────────────────────────────────

    private static final TextFormatting[] GLITCH_COLORS = {
        TextFormatting.DARK_RED,
        TextFormatting.RED,
        TextFormatting.BLACK,
        TextFormatting.DARK_GRAY
    };
    /**
     * Indexed by (hash / 10) % 8, so all eight symbols can be chosen.
     */
    private static final char[] GLITCH_CHARS = { '#', '%', '$', '&', '?', '!', '■', '█' };

    /**
     * Returns the text with each character randomly corrupted to simulate glitching.
     * Changes every ~133ms (every 4 frames at 30fps) so it feels alive but not unreadable.
     * Uses System.currentTimeMillis() as a seed so it's consistent within each time window.
     */
    @SideOnly(Side.CLIENT)
    private String glitchText(String text) {
        // Seed changes every ~133ms to simulate 4-frame glitching at 30fps
        long seed = System.currentTimeMillis() / 133L;
        // In the hash below, + binds tighter than ^, so it computes (seed*74593) XOR (i*40503 +
        // seed). Each position therefore gets its own value, which holds steady within a 133 ms
        // window.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Simple deterministic hash per character position + time seed
            long hash = Math.abs((seed * 74593L) ^ (i * 40503L) + seed);
            // Spaces are copied as-is, after the hash is computed, so word breaks stay readable.
            if (c == ' ') {
                sb.append(' ');
                continue;
            }
            TextFormatting color = GLITCH_COLORS[(int)(hash % GLITCH_COLORS.length)];
            int mode = (int)(hash % 10);
            if (mode < 3) {
                // 30% chance — replace with a glitch symbol
                char glitch = GLITCH_CHARS[(int)((hash / 10) % GLITCH_CHARS.length)];
                sb.append(TextFormatting.OBFUSCATED).append(color).append(glitch);
            } else if (mode < 6) {
                // 30% chance — obfuscated (scrambles the character)
                sb.append(TextFormatting.OBFUSCATED).append(color).append(c);
            } else {
                // 40% chance — normal bold character
                sb.append(TextFormatting.RESET).append(color).append(TextFormatting.BOLD).append(c);
            }
        }
        return sb.toString();
    }

    /** Returns how many of the 4 beast armor pieces the player is currently wearing. */
    @SideOnly(Side.CLIENT)
    private int countPiecesWorn(EntityPlayer player) {
        // Counts each slot independently with the same matchesSlot test as isWearingBeastSet, so
        // the result ranges from 0 to 4 and equals 4 exactly when that method returns true.
        int count = 0;
        if (matchesSlot(player, EntityEquipmentSlot.HEAD,  BEAST_HELMET)) count++;
        if (matchesSlot(player, EntityEquipmentSlot.CHEST, BEAST_CHEST))  count++;
        if (matchesSlot(player, EntityEquipmentSlot.LEGS,  BEAST_LEGS))   count++;
        if (matchesSlot(player, EntityEquipmentSlot.FEET,  BEAST_BOOTS))  count++;
        return count;
    }
}
