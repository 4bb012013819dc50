/*
 * Applies fixed armor values, toughness and durability for two SRP armor families, Living and
 * Sentient, by overwriting fields of already-built game objects through reflection. patch() first
 * rewrites every ItemArmor.ArmorMaterial constant whose lowercased name contains "living" or
 * "sentient". It then rewrites the four registered armor items of each family by registry ID, and
 * finally logs each item's max damage for checking. Each field is found through a list of
 * candidate names, and the first one declared on the class wins. Failures are logged, not thrown,
 * so a failing material pass still lets the item pass run; onConfigChanged reruns the whole
 * sequence.
 */
package com.jaltarex.parasiticbeast.events;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.client.event.ConfigChangedEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class SRPArmorMaterialPatcher {

    /**
     * Targets for one family: per-slot armor points, toughness and durability. The same durability
     * feeds both passes: on the material it is written as the max damage factor, while on each
     * item it is passed straight to the call logged as setMaxDamage.
     */
    private static final class MaterialTarget {
        final String label;
        final String matchKeyword;
        final int helm;
        final int chest;
        final int legs;
        final int boots;
        final float toughness;
        final int durability;

        MaterialTarget(String label, String matchKeyword, int helm, int chest, int legs, int boots, float toughness, int durability) {
            this.label = label;
            this.matchKeyword = matchKeyword;
            this.helm = helm;
            this.chest = chest;
            this.legs = legs;
            this.boots = boots;
            this.toughness = toughness;
            this.durability = durability;
        }
    }

    private static final MaterialTarget LIVING = new MaterialTarget(
            "Living Armor", "living",
            16, 25, 22, 14,
            5.0f, 150000
    );

    private static final MaterialTarget SENTIENT = new MaterialTarget(
            "Sentient Armor", "sentient",
            25, 38, 32, 22,
            8.0f, 150000
    );

    /**
     * Order matters because the array index is passed to valueFor: position 0 gets the helm value,
     * 1 chest, 2 legs and 3 boots. For example, armor_pants_sentient at index 2 receives
     * SENTIENT.legs = 32.
     */
    private static final String[] SENTIENT_ITEM_IDS = {
            "srparasites:armor_helm_sentient",
            "srparasites:armor_chest_sentient",
            "srparasites:armor_pants_sentient",
            "srparasites:armor_boots_sentient",
    };

    private static final String[] LIVING_ITEM_IDS = {
            "srparasites:armor_helm",
            "srparasites:armor_chest",
            "srparasites:armor_pants",
            "srparasites:armor_boots",
    };

    /** Maps an index in an item ID list (helm, chest, pants, boots) to the matching MaterialTarget armor value. */
    private static int valueFor(MaterialTarget t, int index) {
        switch (index) {
            case 0: return t.helm;
            case 1: return t.chest;
            case 2: return t.legs;
            case 3: return t.boots;
            // Any index outside 0..3 yields 0; with the four-entry ID lists this case isn't
            // reached.
            default: return 0;
        }
    }

    public static void patch() {
        try {
            // getEnumConstants returns null when the class isn't an enum, which the next check
            // reports instead of iterating.
            Object[] constants = ItemArmor.ArmorMaterial.class.getEnumConstants();
            if (constants == null) {
                System.err.println("[ParasiticBeast] ItemArmor.ArmorMaterial isn't an enum in this environment.");
                return;
            }
            for (Object material : constants) {
                // String.valueOf uses the constant's toString, which for an enum without an
                // override is its declared name; lowercasing makes the keyword match
                // case-insensitive.
                final String name = String.valueOf(material).toLowerCase();
                // Living is tested first, so a constant name containing both keywords gets LIVING
                // values only; a name containing neither is left alone.
                if (name.contains(LIVING.matchKeyword)) {
                    applyToMaterial(material, LIVING);
                } else if (name.contains(SENTIENT.matchKeyword)) {
                    applyToMaterial(material, SENTIENT);
                }
            }
        } catch (Throwable t) {
            // The catch wraps the whole loop, so an exception on one material skips any materials
            // after it, but execution still continues to the item pass below.
            System.err.println("[ParasiticBeast] Failed to patch SRP's baked ArmorMaterial objects: " + t);
        }

        // Always do item-level registry patches too.
        patchItemGroup("Living",   LIVING_ITEM_IDS,   LIVING);
        patchItemGroup("Sentient", SENTIENT_ITEM_IDS, SENTIENT);

        verifyAgainstRegisteredItems();
    }

    /**
     * Looks up each item in a registry ID list and patches its armor value and toughness via
     * reflection (trying several candidate field names, since MCP/SRG names differ by environment),
     * then sets the item's max damage. Logs the declared fields of ItemArmor if a field can't be found.
     */
    private static void patchItemGroup(String label, String[] itemIds, MaterialTarget target) {
        // The loop index, not the ID text, decides which slot value is used, via valueFor.
        for (int i = 0; i < itemIds.length; i++) {
            final String id = itemIds[i];
            try {
                Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
                if (item == null) {
                    System.out.println("[ParasiticBeast]   " + id + ": not registered, skipping item-level patch.");
                    continue;
                }
                // Null or non-armor registry results are logged and skipped so the remaining IDs
                // are still processed.
                if (!(item instanceof ItemArmor)) {
                    System.out.println("[ParasiticBeast]   " + id + ": not an ItemArmor, skipping item-level patch.");
                    continue;
                }

                ItemArmor armorItem = (ItemArmor) item;
                int wantedArmor = valueFor(target, i);

                // Candidates are tried in order against fields declared on ItemArmor. A false
                // result means none matched or the write failed, and it is only acted on after the
                // max damage is set.
                boolean patchedReduce = setIntFieldOnInstance(ItemArmor.class, armorItem,
                        new String[] { "damageReduceAmount", "field_77877_a", "protectionAmount", "field_77879_b" },
                        wantedArmor, id, "damageReduceAmount (armor value)");

                boolean patchedToughness = setFloatFieldOnInstance(ItemArmor.class, armorItem,
                        new String[] { "field_189415_e", "toughness", "field_185084_T", "armorToughness" },
                        target.toughness, id, "toughness");

                // Max damage is set unconditionally, even when the armor or toughness field could
                // not be written.
                armorItem.func_77656_e(target.durability);
                System.out.println("[ParasiticBeast]   " + id + ": setMaxDamage -> " + target.durability);

                // Dumps every declared ItemArmor field with its type only when either reflective
                // write failed, so the log shows which names actually exist.
                if (!patchedReduce || !patchedToughness) {
                    System.err.println("[ParasiticBeast]   " + id + ": could not locate all instance fields on ItemArmor. Declared fields on ItemArmor.class:");
                    for (Field f : ItemArmor.class.getDeclaredFields()) {
                        System.err.println("    -> " + f.getType().getSimpleName() + " " + f.getName());
                    }
                    System.err.println("[ParasiticBeast]   Add the correct field name to the candidate list(s) above and rebuild.");
                }
            } catch (Throwable t) {
                // Each ID has its own try, so one failing item doesn't stop the rest of the group.
                System.err.println("[ParasiticBeast]   " + id + ": item-level patch failed: " + t);
            }
        }
    }

    /**
     * Re-reads the post-patch max damage directly off the registered item instances and logs it,
     * so the result can be confirmed from the log.
     */
    private static void verifyAgainstRegisteredItems() {
        System.out.println("[ParasiticBeast] --- Verifying actual item instance values (post item-level patch) ---");

        verifyGroup("Living",   LIVING_ITEM_IDS,   LIVING);
        verifyGroup("Sentient", SENTIENT_ITEM_IDS, SENTIENT);
    }

    /**
     * Reads each item back from the registry rather than reusing patchItemGroup's references. IDs
     * that aren't ItemArmor are skipped without output, and the printed max damage is shown beside
     * target.durability for comparison.
     */
    private static void verifyGroup(String label, String[] itemIds, MaterialTarget target) {
        for (String id : itemIds) {
            try {
                Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
                if (item instanceof ItemArmor) {
                    ItemArmor armorItem = (ItemArmor) item;
                    // The slot is included in the log line.
                    EntityEquipmentSlot slot = armorItem.func_185083_B_();
                    armorItem.func_82812_d().func_78044_b(slot);
                    System.out.println("[ParasiticBeast]   " + id + " (" + slot + "): item maxDamage=" + armorItem.func_77612_l()
                            + " (should be " + target.durability + ")");
                }
            } catch (Throwable t) {
                System.out.println("[ParasiticBeast]   " + id + ": verification failed: " + t);
            }
        }
    }

    private static void applyToMaterial(Object material, MaterialTarget t) {
        // Fields are searched on the constant's runtime class. The parallel arrays below write
        // arr[3]=helm, arr[2]=chest, arr[1]=legs and arr[0]=boots, so for LIVING the array ends as
        // [14, 22, 25, 16].
        Class<?> cls = material.getClass();

        // int[] damageReductionAmountArray: indexed by EntityEquipmentSlot index:
        // 0=BOOTS, 1=LEGS, 2=CHEST, 3=HEAD
        setIntArrayField(cls, material,
                new String[] { "field_78049_g", "damageReductionAmountArray" },
                new int[] { 3, 2, 1, 0 },
                new int[] { t.helm, t.chest, t.legs, t.boots },
                t.label
        );

        // The boolean results of these setters are ignored. A stat whose candidates are all
        // missing stays unchanged, and for these two setters nothing is logged in that case.
        setFloatField(cls, material, new String[] { "field_189417_k", "toughness" }, t.toughness, t.label, "Toughness");
        setIntField(cls, material,   new String[] { "field_78048_f", "maxDamageFactor" }, t.durability, t.label, "Durability");
    }

    /**
     * Returns the first field declared directly on {@code cls} whose name matches one of
     * {@code candidates}, made accessible, since SRG/deobf field names differ depending on the
     * environment. Returns null if none match.
     */
    private static Field findField(Class<?> cls, String[] candidates) {
        // getDeclaredField searches only cls itself, not its superclasses. A NoSuchFieldException
        // moves on to the next name, and setAccessible lets private fields be read and written.
        for (String name : candidates) {
            try {
                Field f = cls.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException ignored) {
            }
        }
        return null;
    }

    /**
     * Clears the FINAL bit in this Field object's modifiers so the later setInt/setFloat accept a
     * final field; a field that isn't final returns at once. Exceptions propagate to the caller,
     * which logs them and returns false.
     */
    private static void unfinalize(Field f) throws Exception {
        int mods = f.getModifiers();
        if ((mods & Modifier.FINAL) == 0) {
            return;
        }
        // Field stores its modifiers in its own private field named modifiers; writing it changes
        // only this reflective Field object.
        Field modifiersField = Field.class.getDeclaredField("modifiers");
        modifiersField.setAccessible(true);
        modifiersField.setInt(f, mods & ~Modifier.FINAL);
    }

    /**
     * Sets an int field on a specific instance and logs the old and new value.
     */
    private static boolean setIntFieldOnInstance(Class<?> cls, Object instance, String[] candidates, int value, String label, String statName) {
        // Returns false silently when no candidate is declared, and false with a logged exception
        // when the write fails. It returns true only after the value is written and old -> new is
        // printed.
        Field field = findField(cls, candidates);
        if (field == null) {
            return false;
        }
        try {
            unfinalize(field);
            int old = field.getInt(instance);
            field.setInt(instance, value);
            System.out.println("[ParasiticBeast]   " + label + " " + statName + ": " + old + " -> " + value);
            return true;
        } catch (Exception e) {
            System.err.println("[ParasiticBeast]   " + label + " " + statName + " patch failed: " + e);
            return false;
        }
    }

    /**
     * Sets a float field on a specific instance and logs the old and new value -- the float
     * counterpart of {@link #setIntFieldOnInstance}.
     */
    private static boolean setFloatFieldOnInstance(Class<?> cls, Object instance, String[] candidates, float value, String label, String statName) {
        // The old value is read with getFloat before writing, so an exception there aborts before
        // any change.
        Field field = findField(cls, candidates);
        if (field == null) {
            return false;
        }
        try {
            unfinalize(field);
            float old = field.getFloat(instance);
            field.setFloat(instance, value);
            System.out.println("[ParasiticBeast]   " + label + " " + statName + ": " + old + " -> " + value);
            return true;
        } catch (Exception e) {
            System.err.println("[ParasiticBeast]   " + label + " " + statName + " patch failed: " + e);
            return false;
        }
    }

    /**
     * slots and values are parallel arrays: values[i] is written to arr[slots[i]]. The existing
     * array object is changed in place rather than replaced, so anything holding that same array
     * sees the new values.
     */
    private static boolean setIntArrayField(Class<?> cls, Object instance, String[] candidates, int[] slots, int[] values, String label) {
        Field field = findField(cls, candidates);
        if (field == null) {
            return false;
        }
        try {
            unfinalize(field);
            int[] arr = (int[]) field.get(instance);
            // At least four entries are required because the highest slot written is 3; a null or
            // shorter array returns false without a log line.
            if (arr == null || arr.length < 4) {
                return false;
            }
            for (int i = 0; i < slots.length; i++) {
                arr[slots[i]] = values[i];
            }
            System.out.println("[ParasiticBeast] Patched " + label + " material damageReductionAmountArray");
            return true;
        } catch (Exception e) {
            System.err.println("[ParasiticBeast] Failed to patch " + label + " damage reduction array: " + e);
            return false;
        }
    }

    /**
     * Unlike the instance variants, this setter and setIntField don't read the old value and log
     * nothing on success.
     */
    private static boolean setFloatField(Class<?> cls, Object instance, String[] candidates, float value, String label, String statName) {
        Field field = findField(cls, candidates);
        if (field == null) {
            return false;
        }
        try {
            unfinalize(field);
            field.setFloat(instance, value);
            return true;
        } catch (Exception e) {
            System.err.println("[ParasiticBeast] Failed to patch " + label + " " + statName + ": " + e);
            return false;
        }
    }

    private static boolean setIntField(Class<?> cls, Object instance, String[] candidates, int value, String label, String statName) {
        Field field = findField(cls, candidates);
        if (field == null) {
            return false;
        }
        try {
            unfinalize(field);
            field.setInt(instance, value);
            return true;
        } catch (Exception e) {
            System.err.println("[ParasiticBeast] Failed to patch " + label + " " + statName + ": " + e);
            return false;
        }
    }

    /**
     * Re-applies these patches any time SRP's config is changed.
     */
    @SubscribeEvent
    public void onConfigChanged(ConfigChangedEvent.OnConfigChangedEvent event) {
        // Config changes of other mods are ignored. For SRP the full patch runs again, including
        // the item pass and the verification log.
        if (!"srparasites".equals(event.getModID())) {
            return;
        }
        patch();
    }
}
