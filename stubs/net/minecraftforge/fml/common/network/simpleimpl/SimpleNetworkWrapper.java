package net.minecraftforge.fml.common.network.simpleimpl;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.relauncher.Side;

/**
 * Stand-in for Forge's SimpleNetworkWrapper. Each send writes the message's bytes behind its
 * discriminator, reads them into a fresh instance and hands it to the handler registered for the
 * receiving side. The only client is this JVM's Minecraft, connected to one server player.
 */
public class SimpleNetworkWrapper {
    /** The registered message classes by discriminator, in registration order. */
    public final Map<Integer, Class<? extends IMessage>> messages = new LinkedHashMap<>();
    private final Map<Integer, IMessageHandler<IMessage, ? extends IMessage>> handlers = new LinkedHashMap<>();
    private final Map<Integer, Side> sides = new LinkedHashMap<>();
    private final String channel;

    public SimpleNetworkWrapper(String channel) {
        this.channel = channel;
    }

    @SuppressWarnings("unchecked")
    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(
            Class<? extends IMessageHandler<REQ, REPLY>> handlerClass, Class<REQ> messageType, int discriminator, Side side) {
        if (messages.containsKey(discriminator)) throw new IllegalArgumentException(channel + ": discriminator " + discriminator + " used twice");
        try {
            handlers.put(discriminator, (IMessageHandler<IMessage, ? extends IMessage>) handlerClass.getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
        messages.put(discriminator, messageType);
        sides.put(discriminator, side);
    }

    /** To the server, from the client's player. */
    public void sendToServer(IMessage message) {
        EntityPlayerSP player = Minecraft.func_71410_x().field_71439_g;
        deliver(message, Side.SERVER, player.field_71174_d.serverEnd);
    }

    /** To one player's client. */
    public void sendTo(IMessage message, EntityPlayerMP player) {
        EntityPlayerSP client = Minecraft.func_71410_x() == null ? null : Minecraft.func_71410_x().field_71439_g;
        if (client != null && client.field_71174_d.serverEnd == player.field_71135_a) deliver(message, Side.CLIENT, null);
    }

    /** To the clients of the players within the point's range. */
    public void sendToAllAround(IMessage message, NetworkRegistry.TargetPoint point) {
        for (EntityPlayerMP player : Minecraft.func_71410_x().func_71401_C().func_184103_al().func_181057_v()) {
            double dx = player.field_70165_t - point.x, dy = player.field_70163_u - point.y, dz = player.field_70161_v - point.z;
            if (player.field_71093_bK == point.dimension && dx * dx + dy * dy + dz * dz < point.range * point.range) sendTo(message, player);
        }
    }

    private void deliver(IMessage message, Side side, NetHandlerPlayServer serverHandler) {
        int discriminator = -1;
        for (Map.Entry<Integer, Class<? extends IMessage>> e : messages.entrySet()) {
            if (e.getValue() == message.getClass()) discriminator = e.getKey();
        }
        if (discriminator < 0) throw new IllegalArgumentException(channel + ": unregistered message " + message.getClass());
        if (sides.get(discriminator) != side) throw new IllegalStateException(channel + ": " + message.getClass() + " is not handled on " + side);
        // The bytes never leave this JVM: the buffer is read straight back within the same call
        // instead of crossing a network connection.
        ByteBuf buf = Unpooled.buffer();
        buf.writeByte(discriminator);
        message.toBytes(buf);
        try {
            IMessage received = messages.get((int) buf.readByte()).getDeclaredConstructor().newInstance();
            received.fromBytes(buf);
            // Whatever onMessage returns is dropped, while Forge sends a non-null reply back to
            // the sender; the handler also runs on the caller's thread here, not on a network
            // thread as in Forge.
            handlers.get(discriminator).onMessage(received, new MessageContext(serverHandler, side));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
