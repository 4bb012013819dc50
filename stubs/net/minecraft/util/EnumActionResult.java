package net.minecraft.util;

/** Stand-in for Minecraft 1.12.2's EnumActionResult: how an item or block use went. */
public enum EnumActionResult {
    SUCCESS, PASS, FAIL
}
