/*
 * Tracks a per-stack mining level on a tool's NBT: a block counter under BreakingProgress rolls
 * over into a level under BreakingLevel, which the writers here keep between BASE_EFFICIENCY and
 * MAX_EFFICIENCY. The readers fall back to level 6 and progress 0 when nothing is stored.
 * addProgress does the accumulating, and getDisplayLevel blends both values into one float.
 */
package com.jaltarex.parasiticbeast.mining;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

/**
 * Static helpers for reading, writing, and accumulating the Breaking Level (efficiency)
 * on a tool's NBT. All callers must pass the actual ItemStack.
 */
public final class EfficiencyHelper {

    public static final String NBT_EFFICIENCY  = "BreakingLevel";
    public static final String NBT_PROGRESS    = "BreakingProgress";
    public static final int    BASE_EFFICIENCY = 6;
    public static final int    MAX_EFFICIENCY  = 50;

    private EfficiencyHelper() {}

    // ── Read ──────────────────────────────────────────────────────────────

    public static int getEfficiency(ItemStack stack) {
        if (stack.func_190926_b() || !stack.func_77942_o()) return BASE_EFFICIENCY;
        NBTTagCompound tag = stack.func_77978_p();
        if (tag == null || !tag.func_74764_b(NBT_EFFICIENCY)) return BASE_EFFICIENCY;
        // The stored number is returned as is; only the writers clamp it.
        return tag.func_74762_e(NBT_EFFICIENCY);
    }

    public static int getProgress(ItemStack stack) {
        if (stack.func_190926_b() || !stack.func_77942_o()) return 0;
        NBTTagCompound tag = stack.func_77978_p();
        if (tag == null || !tag.func_74764_b(NBT_PROGRESS)) return 0;
        return tag.func_74762_e(NBT_PROGRESS);
    }

    /**
     * Display-friendly efficiency value.
     * Example: efficiency 6 with 5/50 progress gives 6.10. At MAX_EFFICIENCY
     * this returns exactly MAX_EFFICIENCY.
     */
    public static float getDisplayLevel(ItemStack stack, int blocksPerLevel) {
        int eff = getEfficiency(stack);
        // A non-positive blocksPerLevel returns the whole level, which also keeps the division
        // below from dividing by zero.
        if (eff >= MAX_EFFICIENCY || blocksPerLevel <= 0) return eff;

        // The cap stops an oversized counter from showing more than one extra level: progress 30
        // with blocksPerLevel 20 gives eff + 1.0, not eff + 1.5.
        float fraction = Math.min(1.0f, (float) getProgress(stack) / blocksPerLevel);
        return eff + fraction;
    }

    // ── Write ─────────────────────────────────────────────────────────────

    public static void setEfficiency(ItemStack stack, int value) {
        if (stack.func_190926_b()) return;
        // Example: 3 is raised to 6 and 80 is lowered to 50.
        int clamped = Math.max(BASE_EFFICIENCY, Math.min(MAX_EFFICIENCY, value));
        ensureTag(stack);
        stack.func_77978_p().func_74768_a(NBT_EFFICIENCY, clamped);
    }

    /**
     * Increments the per-stack block counter. When it reaches blocksPerLevel,
     * the counter resets and Efficiency increments by 1 (if below cap).
     */
    public static void addProgress(ItemStack stack, int blocksPerLevel) {
        if (stack.func_190926_b()) return;

        int currentEff = getEfficiency(stack);
        // Once capped, calls change nothing, so the counter stays at 0 from the last level-up.
        if (currentEff >= MAX_EFFICIENCY) return;

        ensureTag(stack);
        NBTTagCompound tag = stack.func_77978_p();

        int progress = tag.func_74764_b(NBT_PROGRESS) ? tag.func_74762_e(NBT_PROGRESS) : 0;
        progress++;

        // With blocksPerLevel 20, stored progress 19 becomes 20, resets to 0, and the level goes
        // from 6 to 7; with blocksPerLevel 0 or less, every call levels up.
        if (progress >= blocksPerLevel) {
            progress = 0;
            currentEff = Math.min(MAX_EFFICIENCY, currentEff + 1);
            tag.func_74768_a(NBT_EFFICIENCY, currentEff);
        }

        tag.func_74768_a(NBT_PROGRESS, progress);
    }

    /**
     * A new compound is set only when none exists, so keys already on the stack are kept.
     */
    private static void ensureTag(ItemStack stack) {
        if (!stack.func_77942_o()) {
            stack.func_77982_d(new NBTTagCompound());
        }
    }
}
