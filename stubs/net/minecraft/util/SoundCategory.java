package net.minecraft.util;

/** Stand-in for Minecraft 1.12.2's SoundCategory: the volume group a sound plays in. */
public enum SoundCategory {
    MASTER, BLOCKS, PLAYERS
}
