package net.minecraft.client.network;

import net.minecraft.network.NetHandlerPlayServer;

/** Stand-in for Minecraft 1.12.2's NetHandlerPlayClient: the client's end of the connection, linked to the server's. */
public class NetHandlerPlayClient {
    public final NetHandlerPlayServer serverEnd;

    public NetHandlerPlayClient(NetHandlerPlayServer serverEnd) {
        this.serverEnd = serverEnd;
    }
}
