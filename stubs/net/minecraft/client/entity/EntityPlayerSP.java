package net.minecraft.client.entity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

/** Stand-in for Minecraft 1.12.2's EntityPlayerSP: the client's own player. */
public class EntityPlayerSP extends EntityPlayer {
    public final NetHandlerPlayClient field_71174_d;

    /**
     * Ignores mc, which Minecraft's own class keeps.
     */
    public EntityPlayerSP(Minecraft mc, World world, NetHandlerPlayClient connection) {
        super(world);
        this.field_71174_d = connection;
    }
}
