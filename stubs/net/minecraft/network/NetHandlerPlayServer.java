package net.minecraft.network;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft 1.12.2's NetHandlerPlayServer: the server's end of a player's connection. */
public class NetHandlerPlayServer {
    public EntityPlayerMP field_147369_b;

    public NetHandlerPlayServer(MinecraftServer server, EntityPlayerMP player) {
        this.field_147369_b = player;
        player.field_71135_a = this;
    }
}
