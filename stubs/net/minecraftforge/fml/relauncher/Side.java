package net.minecraftforge.fml.relauncher;

/** Stand-in for Forge's Side: the logical side code runs on. */
public enum Side {
    CLIENT, SERVER
}
