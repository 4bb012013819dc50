/*
 * Carries a tentacle effect request to the client: a type byte, a world position and two entity
 * ids. The client handler forwards these to TentacleParticleHandler.handle. The two factory
 * methods build messages that differ only in the type byte, and the alias constants give those
 * same two byte values second names.
 */
package com.jaltarex.parasiticbeast.network;

import com.jaltarex.parasiticbeast.client.TentacleParticleHandler;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class MessageTentacleParticle implements IMessage {

    // ── Type constants ────────────────────────────────────────────────────

    public static final byte TYPE_RETRACT_ONLY   = 0;
    /**
     * TYPE_MISS_SWIRL and TYPE_RETRACT reuse these values, so a receiver sees only 0 or 1,
     * whichever name the sender used.
     */
    public static final byte TYPE_WOBBLE_RETRACT = 1;

    // Aliases
    public static final byte TYPE_MISS_SWIRL = TYPE_WOBBLE_RETRACT;
    public static final byte TYPE_RETRACT    = TYPE_RETRACT_ONLY;

    // ── Fields ────────────────────────────────────────────────────────────

    private byte   type;
    /**
     * The position goes over the wire as full doubles, and both ids are forwarded to the handler
     * untouched.
     */
    private double x, y, z;
    private int    shooterEntityId;
    private int    projectileEntityId;

    // ── Factory methods ───────────────────────────────────────────────────

    public static MessageTentacleParticle retractOnly(double x, double y, double z,
                                                     int shooterId, int projectileId) {
        // Fields are set directly because the class declares no constructor taking them; the
        // implicit no-argument one is the only constructor.
        MessageTentacleParticle m = new MessageTentacleParticle();
        m.type               = TYPE_RETRACT_ONLY;
        m.x                  = x;
        m.y                  = y;
        m.z                  = z;
        m.shooterEntityId    = shooterId;
        m.projectileEntityId = projectileId;
        return m;
    }

    public static MessageTentacleParticle wobbleRetract(double x, double y, double z,
                                                       int shooterId, int projectileId) {
        MessageTentacleParticle m = new MessageTentacleParticle();
        m.type               = TYPE_WOBBLE_RETRACT;
        m.x                  = x;
        m.y                  = y;
        m.z                  = z;
        m.shooterEntityId    = shooterId;
        m.projectileEntityId = projectileId;
        return m;
    }

    // ── Serialisation ─────────────────────────────────────────────────────

    @Override
    public void toBytes(ByteBuf buf) {
        // The wire layout is 1 + 3×8 + 2×4 = 33 bytes. fromBytes must read the fields in exactly
        // this order and width, or every later field is misread.
        buf.writeByte(type);
        buf.writeDouble(x);
        buf.writeDouble(y);
        buf.writeDouble(z);
        buf.writeInt(shooterEntityId);
        buf.writeInt(projectileEntityId);
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        // Mirrors toBytes field for field, filling an instance built with the no-argument
        // constructor.
        type               = buf.readByte();
        x                  = buf.readDouble();
        y                  = buf.readDouble();
        z                  = buf.readDouble();
        shooterEntityId    = buf.readInt();
        projectileEntityId = buf.readInt();
    }

    // ── Client handler ────────────────────────────────────────────────────

    public static class Handler implements IMessageHandler<MessageTentacleParticle, IMessage> {

        @Override
        @SideOnly(Side.CLIENT)
        public IMessage onMessage(MessageTentacleParticle msg, MessageContext ctx) {
            // The handler only defers the call through the client's scheduling method and returns
            // null, so no reply is sent. The type byte is passed through as received, so any value
            // other than 0 or 1 is left to TentacleParticleHandler.
            Minecraft.func_71410_x().func_152344_a(() ->
                TentacleParticleHandler.handle(
                    msg.type, msg.x, msg.y, msg.z,
                    msg.shooterEntityId, msg.projectileEntityId));
            return null;
        }
    }
}
