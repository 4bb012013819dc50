/*
 * Carries a mining mode index from client to server as a single int. The server applies it to the
 * held stack only if the item implements IModeSwitchingTool and its mode count covers that index.
 * The work runs inside the lambda passed to the player's world, and no reply message is sent.
 */
package com.jaltarex.parasiticbeast.network;

import com.jaltarex.parasiticbeast.mining.IModeSwitchingTool;
import com.jaltarex.parasiticbeast.mining.MiningMode;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

/** Client → Server: sets the mining mode of the held mode-switching tool. */
public class MessageSetMiningMode implements IMessage {

    private int modeIndex;

    public MessageSetMiningMode() {}

    public MessageSetMiningMode(MiningMode mode) {
        this.modeIndex = mode.getIndex();
    }

    @Override public void fromBytes(ByteBuf buf) { modeIndex = buf.readInt(); }
    @Override public void toBytes(ByteBuf buf)   { buf.writeInt(modeIndex);    }

    // ── Handler ───────────────────────────────────────────────────────────

    public static class Handler implements IMessageHandler<MessageSetMiningMode, IMessage> {

        @Override
        public IMessage onMessage(MessageSetMiningMode message, MessageContext ctx) {
            EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
            player.func_71121_q().func_152344_a(() -> {
                ItemStack held = player.func_184614_ca();

                // Require the held item to implement IModeSwitchingTool
                if (!(held.func_77973_b() instanceof IModeSwitchingTool)) return;
                IModeSwitchingTool tool = (IModeSwitchingTool) held.func_77973_b();

                // Guard against a client sending an out-of-range index
                MiningMode requested = MiningMode.byIndex(message.modeIndex);
                // byIndex turns unknown values into NORMAL, so an index such as 7 resets the tool
                // to NORMAL. Index 3 on a tool with a mode count of 2 is rejected, and the stored
                // mode stays unchanged.
                if (requested.getIndex() >= tool.getModeCount()) return;

                tool.setMode(held, requested);
            });
            return null;
        }
    }
}
