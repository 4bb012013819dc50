package com.jaltarex.parasiticbeast.mining;

/**
 * Defines the four mining modes available to mode-switching tools.
 *
 * Each value carries a short label used in the HUD message and a
 * numeric index that gets serialised into the ItemStack's NBT so the
 * mode survives log-out / log-in.
 */
public enum MiningMode {

    /**
     * Indexes are written to NBT and used for modulo cycling. They must stay contiguous from 0,
     * and changing one changes what saved stacks mean.
     */
    NORMAL      (0, "Normal"),
    LINE_3      (1, "3x"),
    AREA_3X3    (2, "3x3"),
    CUBE_3X3X3  (3, "3x3x3");

    // ── Fields ────────────────────────────────────────────────────────────

    private final int    index;
    private final String shortName;

    // ── Constructor ───────────────────────────────────────────────────────

    MiningMode(int index, String shortName) {
        this.index     = index;
        this.shortName = shortName;
    }

    // ── Accessors ─────────────────────────────────────────────────────────

    public int    getIndex()     { return index;     }
    public String getShortName() { return shortName; }

    /**
     * HUD message displayed when this mode is activated.
     * Example: "3x Mode ON"
     */
    public String getDisplayMessage() {
        return shortName + " Mode ON";
    }

    // ── Lookup ────────────────────────────────────────────────────────────

    /**
     * Returns the MiningMode whose {@link #index} matches the given value.
     * Falls back to NORMAL if no match is found, keeping old/corrupt NBT
     * saves from crashing the game.
     *
     * @param index the stored integer from NBT
     * @return the matching MiningMode, or NORMAL if unrecognised
     */
    public static MiningMode byIndex(int index) {
        // The match uses the index field, not the ordinal, so reordering the constants does not
        // alter the lookup.
        for (MiningMode mode : values()) {
            if (mode.index == index) return mode;
        }
        // Any index outside 0..3 resolves to NORMAL.
        return NORMAL; // safe fallback — never crash on bad NBT
    }
}
