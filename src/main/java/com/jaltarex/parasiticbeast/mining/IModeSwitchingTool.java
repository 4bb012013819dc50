package com.jaltarex.parasiticbeast.mining;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

/**
 * Contract for any tool that supports in-place mining mode cycling.
 * Each implementor reports its own number of modes via {@link #getModeCount()}.
 *
 * Mode is stored on each ItemStack's NBT under {@value #NBT_MODE_KEY}.
 * All read/write helpers are default methods — implementors only need
 * to return the number of modes their tool supports.
 */
public interface IModeSwitchingTool {

    /**
     * Renaming this key makes every saved stack read as NORMAL.
     */
    String NBT_MODE_KEY = "ParasiticBeastMiningMode";

    /**
     * How many modes does this tool support? Modes are taken in
     * {@link MiningMode} index order, starting at NORMAL.
     */
    int getModeCount();

    /** Reads the stored mode from the stack. Defaults to NORMAL on missing NBT. */
    default MiningMode getMode(ItemStack stack) {
        if (stack.func_190926_b() || !stack.func_77942_o()) return MiningMode.NORMAL;
        NBTTagCompound tag = stack.func_77978_p();
        if (tag == null || !tag.func_74764_b(NBT_MODE_KEY)) return MiningMode.NORMAL;
        // Unknown stored indexes come back as NORMAL through byIndex.
        return MiningMode.byIndex(tag.func_74762_e(NBT_MODE_KEY));
    }

    /**
     * Writes the mode to the stack, creating the NBT compound if necessary.
     * Callers are responsible for validating index against {@link #getModeCount()}.
     */
    default void setMode(ItemStack stack, MiningMode mode) {
        if (stack.func_190926_b()) return;
        if (!stack.func_77942_o()) stack.func_77982_d(new NBTTagCompound());
        stack.func_77978_p().func_74768_a(NBT_MODE_KEY, mode.getIndex());
    }

    /**
     * Advances to the next mode, wrapping around at getModeCount().
     * Persists the new mode and returns it.
     */
    default MiningMode cycleMode(ItemStack stack) {
        MiningMode current   = getMode(stack);
        // getModeCount must be positive, or the modulo throws ArithmeticException. With a count of
        // 2, the cycle is NORMAL, LINE_3, NORMAL. A stored index above the count also wraps: with
        // index 3 and count 2, (3+1)%2 gives NORMAL.
        int        next      = (current.getIndex() + 1) % getModeCount();
        MiningMode newMode   = MiningMode.byIndex(next);
        setMode(stack, newMode);
        return newMode;
    }
}
