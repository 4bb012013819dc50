/*
 * Presses keys through Game.press, whose input reaches the server at the next tick. It then checks
 * the server's stacks, the client's action bar and chat, and the client's tooltip. The last test
 * kills a player and respawns them to see which tentacle comes back.
 */
package com.jaltarex.parasiticbeast;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jaltarex.parasiticbeast.items.ModItems;
import com.jaltarex.parasiticbeast.mining.MiningMode;
import com.jaltarex.parasiticbeast.network.MessageSetMiningMode;
import com.jaltarex.parasiticbeast.network.PacketHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.text.TextFormatting;

import org.junit.jupiter.api.Test;
import org.lwjgl.input.Keyboard;

/** The mining-mode and soulbind keys, and soulbound items across death. */
class KeysAndSoulbindTest {

    /**
     * Presses V and returns the newest action-bar text on the client player.
     */
    private static String pressV() {
        Game.press(Keyboard.KEY_V);
        return Game.last(Game.CLIENT.field_71439_g.actionBarMessages);
    }

    @Test
    void theModeKeyCyclesThePaxelAndThePhaxelAndTheServerRefusesAModeBeyondTheTool() {
        EntityPlayerMP player = Game.join();
        ItemStack paxel = Game.hold(player, ModItems.PAXEL);
        // One tick so that the client sees the newly held stack before any key press.
        Game.tick(1);
        // The Paxel cycles from Normal to 3x, then 3x3, then back to Normal.
        assertEquals("3x Mode ON", pressV());
        assertEquals(MiningMode.LINE_3, ModItems.PAXEL.getMode(paxel));
        assertEquals("3x3 Mode ON", pressV());
        assertEquals(MiningMode.AREA_3X3, ModItems.PAXEL.getMode(paxel));
        assertEquals("Normal Mode ON", pressV());
        assertEquals(MiningMode.NORMAL, ModItems.PAXEL.getMode(paxel));

        // A mode message is sent straight to the server without the key. The Paxel has no 3x3x3
        // mode, so the server leaves it at Normal.
        PacketHandler.INSTANCE.sendToServer(new MessageSetMiningMode(MiningMode.CUBE_3X3X3));
        Game.tick(1);
        assertEquals(MiningMode.NORMAL, ModItems.PAXEL.getMode(paxel));

        ItemStack phaxel = Game.hold(player, ModItems.PHAXEL);
        Game.tick(1);
        // From Normal, three presses reach 3x3x3, so the Phaxel's cycle has a fourth mode after
        // 3x3.
        pressV();
        pressV();
        assertEquals("3x3x3 Mode ON", pressV());
        assertEquals(MiningMode.CUBE_3X3X3, ModItems.PHAXEL.getMode(phaxel));
    }

    @Test
    void theSoulbindKeyBindsTheHeldTentacleAndASecondPressUnbindsIt() {
        EntityPlayerMP player = Game.join();
        ItemStack tentacle = Game.hold(player, ModItems.MORPHED_SLASHING_TENTACLE);
        EntityPlayer client = Game.CLIENT.field_71439_g;
        Game.tick(1);

        // B binds the item. The server stack gains the flag and chat gets the light purple
        // message. The client's tooltip, built from its own held stack, shows the bound line with
        // the key name B.
        Game.press(Keyboard.KEY_B);
        assertTrue(ModItems.MORPHED_SLASHING_TENTACLE.isSoulbound(tentacle));
        assertEquals(TextFormatting.LIGHT_PURPLE + ModItems.MORPHED_SLASHING_TENTACLE.getSoulboundMessage(), Game.last(player.chatMessages));
        assertTrue(client.func_184614_ca().func_82840_a(client, ITooltipFlag.TooltipFlags.NORMAL)
                .contains(TextFormatting.LIGHT_PURPLE + "Soulbound" + TextFormatting.DARK_GRAY + " (B to unbind)"));

        // A second B press clears the flag, sends the gray message and brings back the unbound
        // tooltip line.
        Game.press(Keyboard.KEY_B);
        assertFalse(ModItems.MORPHED_SLASHING_TENTACLE.isSoulbound(tentacle));
        assertEquals(TextFormatting.GRAY + ModItems.MORPHED_SLASHING_TENTACLE.getUnboundMessage(), Game.last(player.chatMessages));
        assertTrue(client.func_184614_ca().func_82840_a(client, ITooltipFlag.TooltipFlags.NORMAL)
                .contains(TextFormatting.GRAY + "Not soulbound" + TextFormatting.DARK_GRAY + " (B to soulbind)"));
    }

    @Test
    void aSoulboundTentacleComesBackOnRespawnAndAnUnboundOneDrops() {
        EntityPlayerMP player = Game.join();
        ItemStack bound = new ItemStack(ModItems.MORPHED_SLASHING_TENTACLE);
        ModItems.MORPHED_SLASHING_TENTACLE.setSoulbound(bound, true);
        // Slot 0 holds the bound tentacle and slot 1 an unbound one.
        player.field_71071_by.func_70299_a(0, bound);
        player.field_71071_by.func_70299_a(1, new ItemStack(ModItems.MORPHED_STABBING_TENTACLE));

        player.func_70645_a(DamageSource.field_76370_b);
        // join cleared the entity list, so every item entity here was dropped at this death.
        List<Item> dropped = new ArrayList<>();
        for (Entity e : Game.WORLD.field_72996_f) {
            if (e instanceof EntityItem) dropped.add(((EntityItem) e).func_92059_d().func_77973_b());
        }
        assertEquals(Collections.singletonList(ModItems.MORPHED_STABBING_TENTACLE), dropped);

        // Respawns after death, not after leaving the End. The bound tentacle is back in slot 0
        // and still bound, and slot 1 is empty.
        EntityPlayerMP respawned = Game.SERVER.func_184103_al().func_72368_a(player, 0, false);
        ItemStack back = respawned.field_71071_by.func_70301_a(0);
        assertEquals(ModItems.MORPHED_SLASHING_TENTACLE, back.func_77973_b());
        assertTrue(ModItems.MORPHED_SLASHING_TENTACLE.isSoulbound(back));
        assertTrue(respawned.field_71071_by.func_70301_a(1).func_190926_b());
    }
}
