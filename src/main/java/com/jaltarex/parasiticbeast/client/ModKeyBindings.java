/*
 * Reads client key presses and turns them into requests to the server about the item in the main
 * hand. A mining-mode press cycles the mode on the client's stack, sends the new mode to the
 * server and shows the mode's message above the hotbar. A soulbind press sends the opposite of the
 * stack's current state, so the server is told the state wanted rather than asked to flip it. The
 * keys must be registered through register() during preInit before presses reach onKeyInput.
 */
package com.jaltarex.parasiticbeast.client;

import com.jaltarex.parasiticbeast.mining.IModeSwitchingTool;
import com.jaltarex.parasiticbeast.mining.MiningMode;
import com.jaltarex.parasiticbeast.network.MessageSetMiningMode;
import com.jaltarex.parasiticbeast.network.MessageToggleSoulbind;
import com.jaltarex.parasiticbeast.network.PacketHandler;
import com.jaltarex.parasiticbeast.soulbind.ISoulbindable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.InputEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.input.Keyboard;

/**
 * The two keys: one cycles the mining mode of the held IModeSwitchingTool, the other toggles
 * soulbinding on the held ISoulbindable. Both ask the server through a message; the start registers
 * them on the client.
 */
@SideOnly(Side.CLIENT)
@Mod.EventBusSubscriber(value = Side.CLIENT, modid = "parasiticbeast")
public class ModKeyBindings {

    /**
     * This is the translation key that groups both keys under one heading in the controls screen.
     */
    private static final String CATEGORY = "key.categories.parasiticbeast";

    public static final KeyBinding MINING_MODE = new KeyBinding("key.parasiticbeast.mining_mode", Keyboard.KEY_V, CATEGORY);
    public static final KeyBinding SOULBIND = new KeyBinding("key.parasiticbeast.soulbind", Keyboard.KEY_B, CATEGORY);

    public static void register() {
        ClientRegistry.registerKeyBinding(MINING_MODE);
        ClientRegistry.registerKeyBinding(SOULBIND);
    }

    @SubscribeEvent
    public static void onKeyInput(InputEvent.KeyInputEvent event) {
        // The player is null while no world is loaded, for example on the menus.
        EntityPlayerSP player = Minecraft.func_71410_x().field_71439_g;
        if (player == null) return;
        ItemStack held = player.func_184614_ca();
        // An empty hand gives the empty stack's item, which matches neither interface, so no null
        // check is needed.
        Item item = held.func_77973_b();

        // The press is read first and consumed even when the held item doesn't match, so it is
        // never kept for a later item.
        if (MINING_MODE.func_151468_f() && item instanceof IModeSwitchingTool) {
            MiningMode mode = ((IModeSwitchingTool) item).cycleMode(held);
            PacketHandler.INSTANCE.sendToServer(new MessageSetMiningMode(mode));
            player.func_146105_b(new TextComponentString(mode.getDisplayMessage()), true);
        }
        if (SOULBIND.func_151468_f() && item instanceof ISoulbindable) {
            PacketHandler.INSTANCE.sendToServer(new MessageToggleSoulbind(!((ISoulbindable) item).isSoulbound(held)));
        }
    }
}
