/*
 * Checks the two armour set bonuses by wearing a set with Game.wear, ticking, and then reading
 * attributes, effect levels, step height, timed regeneration, fire damage, refused effects and
 * tooltips. ATTRIBUTES and BASE line up index by index, so assertAttributes compares each
 * attribute with the value in the same position, and BASE is the state without the set. level
 * gives 1-based effect levels with 0 for none, and every effect check here goes through it. Each
 * bonus test ends by removing one piece and ticking, which shows that the bonus stops.
 */
package com.jaltarex.parasiticbeast;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jaltarex.parasiticbeast.effects.ModEffects;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.MobEffects;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;

import org.junit.jupiter.api.Test;
import org.lwjgl.input.Keyboard;

/** The Parasite and Parasitic Beast armour set bonuses, on the server player and its client twin. */
class SetBonusTest {

    /**
     * Looks up an effect in the srparasites namespace by its path in the potion registry.
     */
    private static Potion srp(String name) {
        return Potion.field_188414_b.func_82594_a(new ResourceLocation("srparasites:" + name));
    }

    /**
     * The order here fixes the meaning of each position in BASE and in every expected list passed
     * to assertAttributes.
     */
    private static final IAttribute[] ATTRIBUTES = {SharedMonsterAttributes.field_111267_a, SharedMonsterAttributes.field_111264_e,
            SharedMonsterAttributes.field_188790_f, SharedMonsterAttributes.field_111263_d, SharedMonsterAttributes.field_111266_c,
            EntityPlayer.REACH_DISTANCE, SharedMonsterAttributes.field_189429_h, EntityPlayer.SWIM_SPEED};
    /**
     * Unworn values in ATTRIBUTES order; for example REACH_DISTANCE at index 5 is 5 and SWIM_SPEED
     * at the end is 1.
     */
    private static final double[] BASE = {20, 1, 4, 0.1, 0, 5, 0, 1};

    /**
     * Loops over ATTRIBUTES, so an expected list shorter than eight throws; the attribute's name
     * labels a failed check.
     */
    private static void assertAttributes(EntityPlayer player, double... expected) {
        for (int i = 0; i < ATTRIBUTES.length; i++) {
            assertEquals(expected[i], player.func_110148_a(ATTRIBUTES[i]).func_111126_e(), 1e-6, ATTRIBUTES[i].func_111108_a());
        }
    }

    /**
     * The stored value is 0-based, so a value of 0 is level 1, and an absent effect gives 0, which
     * lets refused or expired effects compare as 0.
     */
    private static int level(EntityPlayer player, Potion potion) {
        PotionEffect effect = player.func_70660_b(potion);
        return effect == null ? 0 : effect.func_76458_c() + 1;
    }

    /**
     * The bonus has to reach both the server player and the client player, so the two are checked
     * against the same value.
     */
    private static void assertStepHeight(float expected, EntityPlayer player) {
        assertEquals(expected, player.field_70138_W);
        assertEquals(expected, Game.CLIENT.field_71439_g.field_70138_W);
    }

    /** Each player's ticks of the next 400 with regeneration at the level, after 400 to settle. */
    private static int[] regenerationTicks(int regenLevel, EntityPlayer... players) {
        // The first 400 ticks let the on/off cycle settle; the next 400 are counted one by one,
        // and a tick counts only when regeneration is at exactly regenLevel.
        Game.tick(400);
        int[] on = new int[players.length];
        for (int i = 0; i < 400; i++) {
            Game.tick(1);
            for (int p = 0; p < players.length; p++) if (level(players[p], MobEffects.field_76428_l) == regenLevel) on[p]++;
        }
        return on;
    }

    /** A second player online, wearing the same set. */
    private static EntityPlayerMP second(String suffix) {
        // Logs a second player in and gives it the same set, so the regeneration window is checked
        // for each wearer.
        EntityPlayerMP player = Game.SERVER.func_184103_al().login();
        Game.wear(player, suffix);
        return player;
    }

    /** What a fire hit of 1 costs once burning gave Enflamed. */
    private static float burn(EntityPlayer player, int enflamedLevel) {
        // Requires no Enflamed to start, sets the player alight for 5 and ticks once to get the
        // expected Enflamed level, then returns the health lost to a 1-point fire hit: 4 on the
        // Parasite set and 2 on the Beast set.
        assertEquals(0, level(player, ModEffects.ENFLAMED));
        player.func_70015_d(5);
        Game.tick(1);
        assertEquals(enflamedLevel, level(player, ModEffects.ENFLAMED));
        float health = player.func_110143_aJ();
        player.func_70097_a(DamageSource.field_76372_a, 1.0F);
        return health - player.func_110143_aJ();
    }

    private static void assertRefused(EntityPlayer player, Potion... potions) {
        for (Potion potion : potions) {
            // Each effect is offered for 200 ticks at 0-based value 0 and must be absent at once.
            player.func_70690_d(new PotionEffect(potion, 200, 0));
            assertFalse(player.func_70644_a(potion), potion.toString());
        }
    }

    private static void assertShows(String text, String... parts) {
        for (String part : parts) assertTrue(text.contains(part), part + " in " + text);
    }

    private static String tooltip(String id) {
        ItemStack stack = new ItemStack(Game.item(id));
        // Joins the tooltip lines and strips each section sign together with the character after
        // it, so the checks match plain text without formatting codes.
        return String.join("\n", stack.func_82840_a(null, ITooltipFlag.TooltipFlags.NORMAL)).replaceAll("\u00a7.", "");
    }

    @Test
    void theParasiteSetGivesItsBonusesWhileAllFourPiecesAreWorn() {
        EntityPlayerMP player = Game.join();
        Game.wear(player, "");
        Game.tick(1);
        // Parasite-set values in ATTRIBUTES order: 80 max health, 1.2 attack, 0.25 at index 4;
        // reach and swim speed stay at base.
        assertAttributes(player, 80, 1.2, 4, 0.125, 0.25, 5, 0, 1);
        assertEquals(3, level(player, MobEffects.field_76420_g));
        assertEquals(1, level(player, MobEffects.field_76439_r));
        assertStepHeight(1.5F, player);
        // Strength III and Regeneration III, 5 s on and 15 s off, put about 100 of the 400 ticks
        // at level 3.
        for (int on : regenerationTicks(3, player, second(""))) {
            assertTrue(on >= 100 && on <= 160, on + " of 400"); // 100 on, then the last 60-tick effect runs out
        }
        // Enflamed IV makes the 1-point fire hit cost 4.
        assertEquals(4.0F, burn(player, 4), 1e-4F);

        // Emptying the feet slot ends the bonus: every attribute is back to BASE and step height
        // to 0.6.
        player.func_184201_a(EntityEquipmentSlot.FEET, ItemStack.field_190927_a);
        Game.tick(1);
        assertAttributes(player, BASE);
        assertStepHeight(0.6F, player);
    }

    @Test
    void theBeastSetGivesItsBonusesWhileAllFourPiecesAreWorn() {
        EntityPlayerMP player = Game.join();
        Game.wear(player, "_sentient");
        Game.tick(1);
        // Beast-set values: 120 max health, reach 6.5 and swim speed 2, along with higher effect
        // levels.
        assertAttributes(player, 120, 1.8, 8, 0.15, 0.75, 6.5, 10, 2);
        assertEquals(9, level(player, MobEffects.field_76420_g));
        assertEquals(3, level(player, MobEffects.field_76429_m));
        assertEquals(2, level(player, MobEffects.field_76430_j));
        assertEquals(1, level(player, MobEffects.field_76439_r));
        assertEquals(1, level(player, srp("spotted")));
        assertStepHeight(1.5F, player);
        // 5 s on and 5 s off gives about 200 of 400 ticks, with up to 120 more from the effect
        // still running out.
        for (int on : regenerationTicks(5, player, second("_sentient"))) assertTrue(on >= 200 && on <= 320, on + " of 400");
        assertEquals(2.0F, burn(player, 2), 1e-4F);

        player.func_184201_a(EntityEquipmentSlot.HEAD, ItemStack.field_190927_a);
        Game.tick(1);
        assertAttributes(player, BASE);
        assertStepHeight(0.6F, player);
    }

    @Test
    void eachSetRefusesItsListedEffectsAndTheParasiteSetCapsBleedAndViralAtLevelTwo() {
        EntityPlayerMP player = Game.join();
        // Both sets must refuse this list; the Beast set also refuses bleed and viral outright.
        Potion[] refused = {MobEffects.field_76421_d, MobEffects.field_76436_u, MobEffects.field_82731_v, MobEffects.field_76437_t,
                MobEffects.field_76438_s, MobEffects.field_76419_f, MobEffects.field_188424_y, MobEffects.field_76426_n, srp("fear"),
                srp("rage"), srp("corrosive"), srp("needler"), srp("vomit"), srp("conta"), srp("coth")};
        Game.wear(player, "");
        Game.tick(1);
        assertRefused(player, refused);
        // Each is applied at 0-based 1 and then at 2, and the level read back stays 2, so the
        // second application is held at the cap.
        for (Potion potion : new Potion[] {srp("bleed"), srp("viral")}) {
            player.func_70690_d(new PotionEffect(potion, 200, 1));
            player.func_70690_d(new PotionEffect(potion, 200, 2));
            assertEquals(2, level(player, potion), potion.toString());
        }
        // With the helmet gone the refusal ends: the first listed effect now applies at level 1.
        player.func_184201_a(EntityEquipmentSlot.HEAD, ItemStack.field_190927_a);
        Game.tick(1);
        player.func_70690_d(new PotionEffect(MobEffects.field_76421_d, 200, 0));
        assertEquals(1, level(player, MobEffects.field_76421_d));

        player = Game.join();
        // The effect is active before the Beast set goes on, and wearing the set must clear it.
        player.func_70690_d(new PotionEffect(MobEffects.field_76436_u, 200, 0));
        Game.wear(player, "_sentient");
        Game.tick(1);
        assertFalse(player.func_70644_a(MobEffects.field_76436_u));
        assertRefused(player, refused);
        assertRefused(player, srp("bleed"), srp("viral"));
    }

    @Test
    void eachTooltipCountsTheClientPlayersPiecesAndListsTheBuffsWhileCtrlIsHeld() {
        EntityPlayerMP player = Game.join();
        Game.wear(player, "");
        // Three of four Parasite pieces: the tooltip counts 3/4 and lists no buffs without CTRL.
        player.func_184201_a(EntityEquipmentSlot.HEAD, ItemStack.field_190927_a);
        Game.tick(1);
        String text = tooltip("srparasites:armor_helm");
        assertShows(text, "Parasite set (3/4)", "Equip all 4 pieces to activate", "Hold CTRL to see buffs");
        assertFalse(text.contains("Strength"), text);

        Game.wear(player, "");
        Game.tick(1);
        // CTRL is pressed through Keyboard, and the finally releases it so later tooltips are not
        // read with it held.
        Keyboard.setKeyDown(Keyboard.KEY_LCONTROL, true);
        try {
            assertShows(tooltip("srparasites:armor_boots"), "Parasite set (4/4)", "Set bonus active", "+33% Max Health",
                    "+20% Attack Damage", "Strength III", "Regeneration III (5s on / 15s off)", "Enflamed IV", "bleeding (capped at lvl 2)");
            text = tooltip("srparasites:armor_chest_sentient");
            // The Beast helmet's tooltip counts only Beast pieces, so it reads 0/4 while the
            // Parasite set is worn, and it lists its own buffs.
            assertShows(text, "Parasitic Beast set (0/4)", "Equip all 4 pieces", "+100% Max Health", "+10 Armor Toughness",
                    "Strength IX", "Jump Boost II", "Regeneration V (5s on / 5s off)", "Enflamed II", "bleeding, viral and more");
            assertFalse(text.contains("Parasite set") || text.contains("Hold CTRL"), text);
        } finally {
            Keyboard.setKeyDown(Keyboard.KEY_LCONTROL, false);
        }
        Game.wear(player, "_sentient");
        Game.tick(1);
        // With CTRL up, even a full 4/4 set shows only the active line and no buff names.
        text = tooltip("srparasites:armor_pants_sentient");
        assertShows(text, "Parasitic Beast set (4/4)", "Set bonus active");
        assertFalse(text.contains("Strength"), text);
    }
}
