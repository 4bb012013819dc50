package net.minecraftforge.common.config;

import java.util.List;

/** Stand-in for Forge's config Property: one typed entry of a Configuration, held as text (or a list of texts). */
public class Property {
    final char type;
    final String key;
    String value;
    List<String> list;
    private final Configuration owner;

    Property(Configuration owner, char type, String key, String value, List<String> list) {
        this.owner = owner;
        this.type = type;
        this.key = key;
        this.value = value;
        this.list = list;
    }

    public Property set(int value) {
        return setText(Integer.toString(value));
    }

    public Property set(double value) {
        return setText(Double.toString(value));
    }

    public int getInt() {
        // Unparsable text gives 0 here and in getDouble, where Forge's Property returns its
        // default value instead.
        try {
            return Integer.parseInt(getString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public double getDouble() {
        try {
            return Double.parseDouble(getString().trim());
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }

    public String getString() {
        return list != null ? String.join("\n", list) : value;
    }

    private Property setText(String text) {
        if (list != null || !text.equals(value)) {
            value = text;
            list = null;
            owner.changed = true;
        }
        return this;
    }
}
