/*
 * Runs the mod's start in a separate JVM through host.Launcher and checks both its printed report
 * and what it does to an SRP config file in a temporary directory. start returns standard output
 * and error merged and fails on a non-zero exit, and count tallies regex matches line by line. A
 * second start against the same directory must report that no rewrite was needed and leave the
 * file exactly as the first run wrote it. A separate test checks that brains stack to 100, both
 * after joining and after a respawn.
 */
package com.jaltarex.parasiticbeast;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jaltarex.parasiticbeast.items.ModItems;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;

import org.junit.jupiter.api.Test;

/** The mod's start, as the host runs it. */
class StartTest {

    /**
     * Uses this JVM's java binary and classpath so the child loads the same classes; the config
     * directory is the only argument. The output is read to the end before waitFor, and it becomes
     * the failure message if the exit code is not 0.
     */
    private static String start(File configDir) throws IOException, InterruptedException {
        String java = Paths.get(System.getProperty("java.home"), "bin", "java").toString();
        Process process = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), "host.Launcher", configDir.getPath())
                .redirectErrorStream(true).start();
        String out = new String(readAll(process), StandardCharsets.UTF_8);
        assertEquals(0, process.waitFor(), out);
        return out;
    }

    private static byte[] readAll(Process process) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        // read returns -1 at end of stream; the > 0 test also stops on a zero-byte read.
        for (int n; (n = process.getInputStream().read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static int count(String regex, String text) {
        // MULTILINE lets ^ and $ match at each line of the output, so every pattern counts whole
        // lines.
        Matcher m = Pattern.compile(regex, Pattern.MULTILINE).matcher(text);
        int n = 0;
        while (m.find()) n++;
        return n;
    }

    @Test
    void startRegistersTheModAndRewritesSrpConfigBeforeSrpReadsIt() throws Exception {
        File dir = Files.createTempDirectory("start").toFile();
        Path cfg = dir.toPath().resolve("srparasites/SRParasites.cfg");
        Files.createDirectories(cfg.getParent());
        // The seed holds two values the start must change, one tools value it must keep, and a
        // general section it must not touch.
        Files.write(cfg, ("general {\n    B:\"Spawn parasites\"=true\n}\n\ntools {\n    I:\"Living Armor Point Cap\"=15\n"
                + "    D:\"Sentient Armor Point Chance to Learn\"=0.25\n    I:\"Other Tool Value\"=7\n}\n").getBytes(StandardCharsets.UTF_8));

        String out = start(dir);
        // Exactly 40 lines of the form id, capitalised quoted name, and inventory model.
        assertEquals(40, count("^  parasiticbeast:\\w+ \"[A-Z][^\"]*\", model parasiticbeast:\\w+#inventory$", out), out);
        assertTrue(out.contains("Recipes (6):") && count("^  parasiticbeast:\\w+ \\(effect\\.parasiticbeast", out) == 4, out);
        assertTrue(out.contains("parasiticbeast:tentacle_shot") && out.contains("Messages (3):"), out);
        for (String handler : new String[] {"ParasiticBeast", "LethalityHandler", "PenaltyHandler", "ParasiteBrainDropHandler",
                "ParasiteCoatingDropHandler", "ParasiteGatingHandler", "ParasiticArmorSetBonus", "ParasiticBeastSetBonus",
                "SRPArmorStatsPatcher", "SRPArmorMaterialPatcher", "TentacleReachHandler", "ToolReachHandler",
                "TentacleSoulbindHandler", "TentacleSweepHandler", "TentacleThrustHandler", "TentacleLifestealHandler",
                "AreaMiningHandler", "ModItems (static)", "ModEffects (static)", "ToolRepairHandler (static)", "ModKeyBindings (static)"}) {
            // A dot before the name and a newline after it make each handler match a whole
            // trailing name, not a part of a longer one.
            assertTrue(out.contains("." + handler + "\n"), handler);
        }
        // Counts lure components only after the first srpLureComponentAny mention; if that text is
        // missing, indexOf gives -1 and substring throws.
        assertEquals(6, count("srparasites:lurecomponent\\d", out.substring(out.indexOf("srpLureComponentAny"))));
        assertTrue(out.contains("Patched SRPConfig.livingHelm") && out.contains("Patched Living Armor material"), out);
        // The file was rewritten before SRP read it: SRP's config now holds the fixer's values.
        assertTrue(out.contains("Patched SRPConfig.livingPointReduction") && !out.contains("Patched SRPConfig.livingPointCap"), out);

        String file = new String(Files.readAllBytes(cfg), StandardCharsets.UTF_8);
        // Cap goes from 15 to 40 and the learn chance from 0.25 to 1.0, while the unrelated values
        // keep their text.
        assertTrue(file.contains("I:\"Living Armor Point Cap\"=40") && file.contains("D:\"Sentient Armor Point Chance to Learn\"=1.0")
                && file.contains("I:\"Other Tool Value\"=7") && file.contains("B:\"Spawn parasites\"=true"), file);

        // A second start finds the values already right and must leave the file identical.
        assertTrue(start(dir).contains("already had the correct adaptation values, no rewrite needed"));
        assertEquals(file, new String(Files.readAllBytes(cfg), StandardCharsets.UTF_8));
    }

    /** 150 brains picked up on the server show on the client player's inventory as 100 + 50. */
    private static void pickUpBrains(EntityPlayerMP player) {
        // One insert of 150 must succeed, and after a tick the client shows 100 in slot 0 and 50
        // in slot 1, so the 100 limit holds on the client player.
        assertTrue(player.field_71071_by.func_70441_a(new ItemStack(ModItems.PARASITE_BRAIN, 150)));
        Game.tick(1);
        InventoryPlayer client = Game.CLIENT.field_71439_g.field_71071_by;
        assertEquals(100, client.func_70301_a(0).func_190916_E());
        assertEquals(50, client.func_70301_a(1).func_190916_E());
    }

    @Test
    void aPlayerThatJoinedAWorldOrRespawnedStacksBrainsTo100() {
        EntityPlayerMP player = Game.join();
        pickUpBrains(player);
        player.func_70645_a(DamageSource.field_76370_b);
        // The player killed above is respawned through the server's player list, and the returned
        // new player gets the same check.
        pickUpBrains(Game.SERVER.func_184103_al().func_72368_a(player, 0, false));
    }
}
