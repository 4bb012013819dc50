/*
 * Each entry in OVERRIDES pairs a target number with candidate names for a static field on
 * SRPConfig, and patch() applies the entries in array order. For each entry the class is loaded by
 * name and the first declared candidate is made accessible. The target is then converted to the
 * field's declared numeric type and written only when it differs from the current value. When
 * SRPConfig isn't on the classpath each entry ends quietly; other failures are logged per entry,
 * so one bad entry doesn't stop the rest. onConfigChanged repeats the pass after SRP's config
 * changes.
 */
package com.jaltarex.parasiticbeast.events;

import java.lang.reflect.Field;

import net.minecraftforge.fml.client.event.ConfigChangedEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * Patches SRP's {@code SRPConfig} static fields directly via reflection -- covering both the "base"
 * armor stats (helm/chest/pants/boots values, toughness, durability) and the adaptation/"points"
 * stats (damage-type/point caps, chance-to-learn, point-reduction values, and the "DAMAGE Evolve"
 * threshold). Any stat whose field can't be found is logged together with similarly named fields.
 */
public class SRPArmorStatsPatcher {

    /**
     * Loaded by name at runtime, so this class has no compile-time reference to SRPConfig.
     */
    private static final String SRP_CONFIG_CLASS = "com.dhanantry.scapeandrunparasites.util.config.SRPConfig";

    /**
     * value is held as a Number so entries can use int or double literals; conversion to the
     * field's actual type happens in applyOverride.
     */
    private static final class StatOverride {
        final String label;
        final String[] candidates; // field names, tried in order
        final Number value;

        /**
         * candidates is varargs and comes last, so the names follow the value inline in each
         * entry.
         */
        StatOverride(String label, Number value, String... candidates) {
            this.label = label;
            this.value = value;
            this.candidates = candidates;
        }
    }

    /**
     * Target values with candidate field names. Check the log output on first run for anything
     * reported as not found.
     */
    private static final StatOverride[] OVERRIDES = {
            new StatOverride("Living Armor Helm",       16,      "livingHelm", "livingArmorHelm", "livingArmorHelmet"),
            new StatOverride("Living Armor Chest",      25,      "livingChest", "livingArmorChest", "livingArmorChestplate"),
            new StatOverride("Living Armor Pants",      22,      "livingLegs", "livingArmorPants", "livingArmorLeggings"),
            new StatOverride("Living Armor Boots",      14,      "livingBoots", "livingArmorBoots"),
            new StatOverride("Living Armor Durability", 100000,  "livingDura", "livingArmorDurability"),
            new StatOverride("Living Armor Toughness",  5.0,     "livingToughness", "livingArmorToughness"),
            new StatOverride("Living Armor DAMAGE Evolve", 2000000000, "weapon_livingSentient_DAMAGE_needed", "livingArmorDAMAGEEvolve", "livingArmorDamageEvolve", "livingArmorDamageEvolveValue"),

            // Living "points" set -- caps, chance-to-learn odds and point reduction value.
            new StatOverride("Living Armor Damage Type Cap",      1024,  "livingDamageCap", "livingArmorDamageTypeCap"),
            new StatOverride("Living Armor Point Cap",            40,    "livingPointCap", "livingArmorPointCap"),
            new StatOverride("Living Armor Point Chance to Learn", 1.0,  "livingChanceLe", "livingArmorPointChanceToLearn", "livingArmorChanceToLearn"),
            new StatOverride("Living Armor Point Reduction Value",  0.006125, "livingPointReduction", "livingArmorPointReductionValue", "livingArmorReductionValue"),

            new StatOverride("Sentient Armor Helm",       25, "sentientHelm", "sentientArmorHelm", "sentientArmorHelmet"),
            new StatOverride("Sentient Armor Chest",      38, "sentientChest", "sentientArmorChest", "sentientArmorChestplate"),
            new StatOverride("Sentient Armor Pants",      32, "sentientLegs", "sentientArmorPants", "sentientArmorLeggings"),
            new StatOverride("Sentient Armor Boots",      22, "sentientBoots", "sentientArmorBoots"),
            new StatOverride("Sentient Armor Durability", 100000, "sentienDura", "sentientDura", "sentientArmorDurability"),
            new StatOverride("Sentient Armor Toughness",  8.0, "sentientToughness", "sentientArmorToughness"),

            // Sentient "points" set; the last candidate of each falls back to the living field name.
            new StatOverride("Sentient Armor Damage Type Cap",      1024,  "sentientDamageCap", "sentientArmorDamageTypeCap", "livingArmorDamageTypeCap"),
            new StatOverride("Sentient Armor Point Cap",            20,    "sentientPointCap", "sentientArmorPointCap", "livingArmorPointCap"),
            new StatOverride("Sentient Armor Point Chance to Learn", 1.0,  "sentientChanceLe", "sentientArmorPointChanceToLearn", "livingArmorPointChanceToLearn"),
            new StatOverride("Sentient Armor Point Reduction Value",  0.0125, "sentientPointReduction", "sentientArmorPointReductionValue", "livingArmorPointReductionValue"),
    };

    private static final String SRP_MODID = "srparasites";

    public static void patch() {
        for (StatOverride o : OVERRIDES) {
            applyOverride(o);
        }
    }

    /**
     * Re-applies these patches any time SRP's config is changed.
     */
    @SubscribeEvent
    public void onConfigChanged(ConfigChangedEvent.OnConfigChangedEvent event) {
        // Only SRP's config-change events trigger a repass.
        if (!SRP_MODID.equals(event.getModID())) {
            return;
        }
        patch();
    }

    private static void applyOverride(StatOverride o) {
        try {
            // Resolved once per entry. A ClassNotFoundException ends the entry at the silent catch
            // below, so with SRP absent patch() prints nothing.
            Class<?> srpConfig = Class.forName(SRP_CONFIG_CLASS);
            Field field = null;
            String matchedName = null;

            for (String candidate : o.candidates) {
                try {
                    // Only fields declared on SRPConfig itself are found, and the first existing
                    // name wins. The sentient points entries end with a living field name, so if
                    // that fallback is taken the living field, set earlier in OVERRIDES, is
                    // written again with the sentient value; for example, a Point Cap of 40
                    // becomes 20.
                    field = srpConfig.getDeclaredField(candidate);
                    matchedName = candidate;
                    break;
                } catch (NoSuchFieldException ignored) {
                    // try next candidate
                }
            }

            if (field == null) {
                System.err.println("[ParasiticBeast] SRPConfig has none of the expected fields for \"" + o.label + "\" (" + String.join(", ", o.candidates) + "). Declared SRPConfig fields containing a related keyword:");
                // Best-effort diagnostic to show what field names actually exist, so you can update the candidate list.
                String keyword = o.candidates[0].replaceAll("[A-Z0-9].*$", "").toLowerCase();
                // The keyword is the first candidate cut at its first uppercase letter or digit,
                // then lowercased. livingHelm gives living, sentienDura gives sentien, and
                // weapon_livingSentient_DAMAGE_needed gives weapon_living; every declared field
                // whose lowercased name contains the keyword is listed.
                for (Field f : srpConfig.getDeclaredFields()) {
                    String n = f.getName().toLowerCase();
                    if (n.contains(keyword)) {
                        System.err.println("    -> " + f.getType().getSimpleName() + " " + f.getName());
                    }
                }
                System.err.println("[ParasiticBeast] Add the correct name to the candidate list for \"" + o.label + "\" in SRPArmorStatsPatcher and rebuild.");
                // Nothing is written for this entry when no name matched.
                return;
            }

            // Needed because the field may not be public; being static, it is then read and
            // written with a null receiver.
            field.setAccessible(true);
            Class<?> type = field.getType();

            // The Number is converted to the field's own type before comparing: an int field given
            // 5.0 would get 5, and a float field given 0.006125 gets the nearest float. The
            // comparison is done in that type, so a value that already matches isn't rewritten.
            if (type == int.class || type == Integer.class) {
                int current = ((Number) field.get(null)).intValue();
                int target = o.value.intValue();
                // Writing and logging happen only on a difference, so repeated passes after config
                // changes are silent once the values are in place.
                if (current != target) {
                    field.set(null, target);
                    System.out.println("[ParasiticBeast] Patched SRPConfig." + matchedName + " (" + o.label + ") " + current + " -> " + target);
                }
            } else if (type == double.class || type == Double.class) {
                double current = ((Number) field.get(null)).doubleValue();
                double target = o.value.doubleValue();
                if (current != target) {
                    field.set(null, target);
                    System.out.println("[ParasiticBeast] Patched SRPConfig." + matchedName + " (" + o.label + ") " + current + " -> " + target);
                }
            } else if (type == float.class || type == Float.class) {
                float current = ((Number) field.get(null)).floatValue();
                float target = o.value.floatValue();
                if (current != target) {
                    field.set(null, target);
                    System.out.println("[ParasiticBeast] Patched SRPConfig." + matchedName + " (" + o.label + ") " + current + " -> " + target);
                }
            } else if (type == long.class || type == Long.class) {
                long current = ((Number) field.get(null)).longValue();
                long target = o.value.longValue();
                if (current != target) {
                    field.set(null, target);
                    System.out.println("[ParasiticBeast] Patched SRPConfig." + matchedName + " (" + o.label + ") " + current + " -> " + target);
                }
            } else {
                // A non-numeric field, such as a boolean or String, is left untouched and
                // reported.
                System.err.println("[ParasiticBeast] SRPConfig." + matchedName + " (" + o.label + ") is a " + type.getSimpleName() + ", not a numeric type as expected \u00e2\u20ac\u201d patch skipped.");
            }
        } catch (ClassNotFoundException e) {
            // SRP not installed, nothing to do.
        } catch (Exception e) {
            // Any other exception, such as an access failure, is logged with the entry label, and
            // the next entry still runs.
            System.err.println("[ParasiticBeast] Failed to patch SRPConfig for \"" + o.label + "\": " + e);
        }
    }
}
