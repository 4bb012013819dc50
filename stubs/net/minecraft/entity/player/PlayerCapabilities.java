package net.minecraft.entity.player;

/** Stand-in for Minecraft 1.12.2's PlayerCapabilities: what the game mode lets a player do; here only whether it may edit blocks. */
public class PlayerCapabilities {
    /** allowEdit: false in adventure and spectator mode. */
    public boolean field_75099_e = true;
}
