/*
 * Checks item tooltips and the items killed parasites drop. kill takes a mob that is already
 * spawned, deals it a lethal hit from the player and returns the items of the entities added to
 * the world after that moment. murderer reads whether the player has completed the cold-blooded
 * murderer advancement.
 */
package com.jaltarex.parasiticbeast;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dhanantry.scapeandrunparasites.entity.EntityCrawler;
import com.dhanantry.scapeandrunparasites.entity.EntityGrunt;
import com.jaltarex.parasiticbeast.items.ModItems;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;

import org.junit.jupiter.api.Test;

/** Item tooltips, and the brains and coatings parasites drop. */
class ItemsAndDropsTest {

    /** A mob outside SRP's package that still has SRP's public getSkin. */
    public static class SkinnedMob extends EntityLiving {
        public SkinnedMob(World world) {
            super(world);
        }

        /**
         * Returns 5, a skin that makes an SRP crawler drop a coating, yet the last test expects
         * this mob to drop nothing.
         */
        public int getSkin() {
            return 5;
        }
    }

    private static List<Item> kill(EntityLivingBase mob, EntityPlayer player) {
        // New entities are appended to the list, so those past this index are the kill's drops.
        int before = Game.WORLD.field_72996_f.size();
        assertTrue(mob.func_70097_a(DamageSource.func_76365_a(player), 10000.0F));
        List<Item> drops = new ArrayList<>();
        for (Entity e : Game.WORLD.field_72996_f.subList(before, Game.WORLD.field_72996_f.size())) {
            if (e instanceof EntityItem) drops.add(((EntityItem) e).func_92059_d().func_77973_b());
        }
        return drops;
    }

    private static boolean murderer(EntityPlayerMP player) {
        ResourceLocation id = new ResourceLocation("parasiticbeast", "cold_blooded_murderer");
        // Looks the advancement up by id on the server and reads whether this player has completed
        // it.
        return player.func_192039_O().func_192747_a(Game.SERVER.func_191949_aK().func_192778_a(id)).func_192105_a();
    }

    @Test
    void theBrainTooltipWrapsTheLangFlavourInGrayItalicAndASkinShowsItsNameInItsColour() throws Exception {
        Game.join();
        EntityPlayer client = Game.CLIENT.field_71439_g;
        String flavour = null;
        for (String line : Files.readAllLines(Paths.get("src/main/resources/assets/parasiticbeast/lang/en_us.lang"), StandardCharsets.UTF_8)) {
            // Keeps the value after the first '=' of the brain's tooltip key.
            if (line.startsWith("item.parasiticbeast.parasite_brain.tooltip=")) flavour = line.substring(line.indexOf('=') + 1);
        }
        String style = TextFormatting.GRAY + "" + TextFormatting.ITALIC;
        List<String> lines = new ItemStack(ModItems.PARASITE_BRAIN).func_82840_a(client, ITooltipFlag.TooltipFlags.NORMAL);
        // Drops the first line, which is the item name.
        lines = lines.subList(1, lines.size());
        assertTrue(lines.size() > 1, lines.toString());
        StringBuilder joined = new StringBuilder();
        for (String line : lines) {
            // Every line must start gray italic and be at most 200 pixels wide in the client font,
            // and there must be more than one line, so the flavour text was wrapped. Joining the
            // lines with single spaces must give back the lang text.
            assertTrue(line.startsWith(style) && Game.CLIENT.field_71466_p.func_78256_a(line) <= 200, line);
            joined.append(joined.length() == 0 ? "" : " ").append(line.substring(style.length()));
        }
        assertEquals(flavour, joined.toString());

        assertTrue(new ItemStack(ModItems.BERSERK_SKIN).func_82840_a(client, ITooltipFlag.TooltipFlags.NORMAL)
                .contains(TextFormatting.RED + "Berserk"));
    }

    @Test
    void listedParasitesDropABrainAndTheHundredthKillMakesAColdBloodedMurderer() {
        EntityPlayerMP player = Game.join();
        NBTTagCompound persisted = new NBTTagCompound();
        // 98 strong-parasite kills are already counted.
        persisted.func_74768_a("parasiticbeast_strong_parasite_kills", 98);
        player.getEntityData().func_74782_a("PlayerPersisted", persisted);

        // A crawler drops no brain and is not counted. The first grunt takes the count to 99
        // without the advancement, and the second reaches 100 and earns it.
        assertEquals(Collections.emptyList(), kill(Game.spawn(new EntityCrawler(Game.WORLD), 20, 2, 0, 0), player));
        assertEquals(Collections.singletonList(ModItems.PARASITE_BRAIN), kill(Game.spawn(new EntityGrunt(Game.WORLD), 20, 2, 0, 0), player));
        assertFalse(murderer(player));
        kill(Game.spawn(new EntityGrunt(Game.WORLD), 20, 2, 0, 0), player);
        assertTrue(murderer(player));
    }

    @Test
    void parasitesOfSkinsFiveToSevenDropTheirCoatingAndNoOtherMobDoes() {
        EntityPlayerMP player = Game.join();
        // Indexed by skin - 4: skins 5, 6 and 7 map to their coatings, and skins 4 and 8 to
        // nothing.
        List<Item> coatings = Arrays.asList(null, ModItems.VIRAL_COATING, ModItems.BERSERKER_COATING, ModItems.BREACHER_COATING, null);
        for (int skin = 4; skin <= 8; skin++) {
            EntityCrawler crawler = new EntityCrawler(Game.WORLD);
            crawler.setSkin(skin);
            Item coating = coatings.get(skin - 4);
            assertEquals(coating == null ? Collections.emptyList() : Collections.singletonList(coating),
                    kill(Game.spawn(crawler, 20, 2, 0, 0), player), "skin " + skin);
        }
        // A mob whose getSkin returns 5 but which is not an SRP entity drops nothing.
        assertEquals(Collections.emptyList(), kill(Game.spawn(new SkinnedMob(Game.WORLD), 20, 2, 0, 0), player));
    }
}
