/*
 * Values are kept as plain Java objects, not NBT tags, in insertion order.
 */
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for Minecraft 1.12.2's NBTTagCompound: named values; a missing key reads as 0 or a new compound. */
public class NBTTagCompound extends NBTBase {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public boolean func_74764_b(String key) { return values.containsKey(key); }

    public void func_82580_o(String key) { values.remove(key); }

    public void func_74768_a(String key, int value) { values.put(key, value); }

    public int func_74762_e(String key) {
        Object v = values.get(key);
        return v instanceof Number ? ((Number) v).intValue() : 0;
    }

    public void func_74772_a(String key, long value) { values.put(key, value); }

    public long func_74763_f(String key) {
        Object v = values.get(key);
        return v instanceof Number ? ((Number) v).longValue() : 0L;
    }

    public void func_74757_a(String key, boolean value) { values.put(key, (byte) (value ? 1 : 0)); }

    public boolean func_74767_n(String key) { return func_74762_e(key) != 0; }

    public void func_74782_a(String key, NBTBase value) { values.put(key, value); }

    public NBTTagCompound func_74775_l(String key) {
        Object v = values.get(key);
        return v instanceof NBTTagCompound ? (NBTTagCompound) v : new NBTTagCompound();
    }

    @Override
    public NBTTagCompound func_74737_b() {
        NBTTagCompound copy = new NBTTagCompound();
        for (Map.Entry<String, Object> e : values.entrySet()) {
            Object v = e.getValue();
            copy.values.put(e.getKey(), v instanceof NBTBase ? ((NBTBase) v).func_74737_b() : v);
        }
        return copy;
    }

    @Override public boolean equals(Object o) { return o instanceof NBTTagCompound && ((NBTTagCompound) o).values.equals(values); }

    @Override public int hashCode() { return values.hashCode(); }

    /**
     * Prints Java map text, not Minecraft's SNBT with type suffixes.
     */
    @Override public String toString() { return values.toString(); }
}
