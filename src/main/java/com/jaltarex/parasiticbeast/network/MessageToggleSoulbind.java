/*
 * Asks the server to set the soulbound flag on the player's held item to the value the client
 * sends, then reports the result in chat. The payload is one boolean, and the server applies it as
 * given rather than flipping the current state. Items that do not implement ISoulbindable are
 * ignored without any message.
 */
package com.jaltarex.parasiticbeast.network;

import com.jaltarex.parasiticbeast.soulbind.ISoulbindable;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

/** Client -> Server: sent when the player toggles soulbinding on held item. */
public class MessageToggleSoulbind implements IMessage {

    private boolean soulbound;

    public MessageToggleSoulbind() {}

    public MessageToggleSoulbind(boolean soulbound) {
        this.soulbound = soulbound;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        soulbound = buf.readBoolean();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeBoolean(soulbound);
    }

    public static class Handler implements IMessageHandler<MessageToggleSoulbind, IMessage> {

        @Override
        public IMessage onMessage(MessageToggleSoulbind message, MessageContext ctx) {
            EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
            player.func_71121_q().func_152344_a(() -> {
                ItemStack held = player.func_184614_ca();
                Item item = held.func_77973_b();
                if (!(item instanceof ISoulbindable)) {
                    return;
                }

                ISoulbindable soulbindable = (ISoulbindable) item;
                soulbindable.setSoulbound(held, message.soulbound);

                // The chat colour follows the requested flag: light purple with the item's
                // soulbound text, or gray with its unbound text.
                if (message.soulbound) {
                    player.func_145747_a(new TextComponentString(TextFormatting.LIGHT_PURPLE + soulbindable.getSoulboundMessage()));
                } else {
                    player.func_145747_a(new TextComponentString(TextFormatting.GRAY + soulbindable.getUnboundMessage()));
                }
            });
            // Returning null means no reply message is sent back to the client.
            return null;
        }
    }
}
