package net.minecraft.util;

/** Stand-in for Minecraft 1.12.2's EnumParticleTypes: the particle kinds the server sends. */
public enum EnumParticleTypes {
    REDSTONE
}
