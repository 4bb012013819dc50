package com.jaltarex.parasiticbeast.events;

import java.io.File;

import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.common.config.Property;

/**
 * Rewrites SRP's armor-adaptation settings directly in {@code SRParasites.cfg} on disk, so that SRP's
 * own preInit config-read picks up these values instead of the old ones stored in the file.
 */
public class SRPAdaptationConfigFileFixer {
    /**
     * Every key below is read and written under this one category, so a key SRP keeps in another
     * category would be added here as a new property rather than updated.
     */
    private static final String CATEGORY = "tools";

    /**
     * Patches {@code <configDir>/srparasites/SRParasites.cfg} in place. Does nothing when the file
     * doesn't exist yet (first launch, or SRP not installed).
     */
    public static void patch(File configDir) {
        final File cfgFile = new File(configDir, "srparasites/SRParasites.cfg");
        if (!cfgFile.exists()) {
            System.out.println("[ParasiticBeast] SRParasites.cfg not found at " + cfgFile + " -- SRP not installed yet, or first launch (no file to pre-empt). Skipping.");
            return;
        }

        try {
            // load() reads the existing file first, so the other settings in it are kept when it
            // is saved below.
            Configuration cfg = new Configuration(cfgFile);
            cfg.load();

            setFloat(cfg, "Living Armor Point Chance to Learn", 1.0F);
            setFloat(cfg, "Living Armor Point Reduction Value", 0.006125F);
            setInt(cfg, "Living Armor Point Cap", 40);
            setInt(cfg, "Living Armor Damage Type Cap", 1024);
            setInt(cfg, "Living Armor DAMAGE Evolve", 2000000000);

            setFloat(cfg, "Sentient Armor Point Chance to Learn", 1.0F);
            setFloat(cfg, "Sentient Armor Point Reduction Value", 0.0125F);
            setInt(cfg, "Sentient Armor Point Cap", 20);
            setInt(cfg, "Sentient Armor Damage Type Cap", 1024);

            // The file is written back only when hasChanged() reports a change, so a file that
            // already holds these values is left untouched.
            if (cfg.hasChanged()) {
                cfg.save();
                System.out.println("[ParasiticBeast] Wrote adaptation overrides directly to " + cfgFile + " so SRP's own preInit config-read picks them up instead of the old disk values.");
            } else {
                System.out.println("[ParasiticBeast] SRParasites.cfg already had the correct adaptation values, no rewrite needed.");
            }
        } catch (Throwable t) {
            // Any Throwable, errors included, is logged and swallowed, so this never stops the
            // caller. If it is thrown before save(), the file keeps its old values.
            System.err.println("[ParasiticBeast] Failed to pre-empt SRParasites.cfg: " + t);
        }
    }

    /** Overwrites the value of the property (creating it if missing). */
    private static void setFloat(Configuration cfg, String key, float value) {
        // get() returns the stored property, or creates one with this value as its default. set()
        // then overwrites whatever was stored.
        Property p = cfg.get(CATEGORY, key, value);
        p.set(value);
    }

    private static void setInt(Configuration cfg, String key, int value) {
        // This is the same get-then-set as setFloat, for int keys.
        Property p = cfg.get(CATEGORY, key, value);
        p.set(value);
    }
}
