/*
 * Creates the mod's single network channel and registers its three message types with ids 0, 1 and
 * 2, in call order.
 */
package com.jaltarex.parasiticbeast.network;

import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

/**
 * Registers all network messages.
 * Channel name "parasiticbeast" must match on both client and server.
 */
public class PacketHandler {

    public static final SimpleNetworkWrapper INSTANCE =
            NetworkRegistry.INSTANCE.newSimpleChannel("parasiticbeast");

    private static int id = 0;

    /**
     * Discriminators come from call order, so client and server must run this same sequence;
     * inserting or moving a line renumbers every later message. The Side argument names where each
     * handler runs: the first two on the server, the particle message on the client.
     */
    public static void registerMessages() {
        INSTANCE.registerMessage(MessageSetMiningMode.Handler.class,
                MessageSetMiningMode.class, id++, Side.SERVER);

        INSTANCE.registerMessage(MessageToggleSoulbind.Handler.class,
                MessageToggleSoulbind.class, id++, Side.SERVER);

        INSTANCE.registerMessage(MessageTentacleParticle.Handler.class,
                MessageTentacleParticle.class, id++, Side.CLIENT);
    }
}
