/*
 * Checks that soulbindable tools stay locked until the player owns a full SRP armour set. useTools
 * tries six actions with a held Phaxel and Seeking Tentacle and asserts that they all succeed or
 * all fail, returning that one outcome. The tests change where the armour is and what it is made
 * of, and count the red notice in the player's chat.
 */
package com.jaltarex.parasiticbeast;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jaltarex.parasiticbeast.items.ModItems;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import org.junit.jupiter.api.Test;

/** Soulbindable items locked until the player owns a full SRP armour set. */
class GatingTest {

    private static final String NOTICE = TextFormatting.RED + "You must become a parasite to use this";
    /**
     * Counts LeftClickBlock events that reach a lowest-priority handler. Forge does not pass
     * cancelled events to handlers that don't ask for them, so a cancelled click leaves the count
     * unchanged.
     */
    private static int leftClicks;

    @SubscribeEvent(priority = EventPriority.LOWEST)
    static void leftClickReached(PlayerInteractEvent.LeftClickBlock event) {
        leftClicks++;
    }

    private static ItemStack piece(String name) {
        return new ItemStack(Game.item("srparasites:armor_" + name));
    }

    /** Every action, at x: true if all went through, false if none did. */
    private static boolean useTools(EntityPlayerMP player, int x) {
        // Grass with air above it can be tilled, stone two blocks along x is dug, and the mob
        // stands three blocks along z. Each call uses its own x so blocks from earlier calls don't
        // interfere.
        MinecraftForge.EVENT_BUS.register(GatingTest.class);
        BlockPos grass = new BlockPos(x, 64, 0), stone = new BlockPos(x + 2, 64, 0);
        Game.WORLD.func_175656_a(grass, Blocks.field_150349_c.func_176223_P());
        Game.WORLD.func_175656_a(grass.func_177984_a(), Blocks.field_150350_a.func_176223_P());
        Game.WORLD.func_175656_a(stone, Blocks.field_150348_b.func_176223_P());
        EntityLiving mob = Game.mob(20.0F, x, 64, 3);
        // Snapshot so that the check below sees whether this call's own left click got through.
        int clicks = leftClicks;

        ItemStack phaxel = Game.hold(player, ModItems.PHAXEL);
        // The six probes are dig speed, a melee hit, tilling the grass, the left click, the
        // harvest, and a right click with the tentacle.
        boolean dig = player.getDigSpeed(Game.WORLD.func_180495_p(stone), stone) > 0.0F;
        player.func_71059_n(mob);
        boolean hit = mob.func_110143_aJ() < 20.0F;
        boolean till = player.field_71134_c.func_187251_a(player, Game.WORLD, phaxel, EnumHand.MAIN_HAND, grass,
                EnumFacing.UP, 0.5F, 1.0F, 0.5F) == EnumActionResult.SUCCESS;
        player.field_71134_c.func_180784_a(stone, EnumFacing.UP);
        boolean leftClick = leftClicks == clicks + 1;
        boolean broke = player.field_71134_c.func_180237_b(stone);
        // The stone must really be gone when the harvest reported success, and still be there when
        // it didn't.
        assertEquals(broke ? Blocks.field_150350_a : Blocks.field_150348_b, Game.WORLD.func_180495_p(stone).func_177230_c());
        ItemStack seeking = Game.hold(player, ModItems.MORPHED_SEEKING_TENTACLE);
        boolean use = player.field_71134_c.func_187250_a(player, Game.WORLD, seeking, EnumHand.MAIN_HAND) == EnumActionResult.SUCCESS;

        assertTrue(dig == hit && hit == till && till == leftClick && leftClick == broke && broke == use,
                dig + " " + hit + " " + till + " " + leftClick + " " + broke + " " + use);
        return dig;
    }

    @Test
    void withoutASetEveryActionIsCancelledWithOneNoticeAtMostEvery20Ticks() {
        EntityPlayerMP player = Game.join();
        // Many actions are blocked here, yet only one notice is sent.
        assertFalse(useTools(player, 100));
        assertEquals(1, player.chatMessages.size());
        assertEquals(NOTICE, Game.last(player.chatMessages));

        EntityLiving mob = Game.mob(20.0F, 1, 0, 0);
        Game.hold(player, ModItems.MORPHED_STABBING_TENTACLE);
        // 19 ticks after the notice, a blocked attack sends nothing. At 20 ticks a second notice
        // goes out, and the mob is never hurt.
        Game.tick(19);
        player.func_71059_n(mob);
        assertEquals(1, player.chatMessages.size());
        Game.tick(1);
        player.func_71059_n(mob);
        assertEquals(2, player.chatMessages.size());
        assertEquals(20.0F, mob.func_110143_aJ());
    }

    @Test
    void aFullBaseOrSentientSetWornCarriedOrInTheOffhandUnlocksButAMixedSetDoesNot() {
        EntityPlayerMP player = Game.join();
        EntityLiving mob = Game.mob(20.0F, 1, 0, 0);
        Game.hold(player, ModItems.PARASITE_BRAIN);
        player.func_71059_n(mob);
        // The brain works without any armour set.
        assertTrue(mob.func_110143_aJ() < 20.0F);

        Game.wear(player, "_sentient");
        // A base helm on the head with sentient pieces elsewhere is not a set. Adding a sentient
        // helm to the offhand completes the sentient set.
        player.func_184201_a(EntityEquipmentSlot.HEAD, piece("helm"));
        assertFalse(useTools(player, 110), "base helm with sentient pieces");
        player.func_184201_a(EntityEquipmentSlot.OFFHAND, piece("helm_sentient"));
        assertTrue(useTools(player, 120), "sentient helm in the offhand");

        // A fresh player starts with empty chat. The pieces go in slots 1 to 4 because Game.hold
        // replaces the main-hand stack, which is slot 0 for a new player.
        player = Game.join();
        int slot = 1;
        for (String name : new String[] {"helm", "chest", "pants", "boots"}) {
            player.field_71071_by.field_70462_a.set(slot++, piece(name));
        }
        assertTrue(useTools(player, 130), "base set in the main inventory");
        // Once unlocked, no notice is sent.
        assertTrue(player.chatMessages.isEmpty());
    }
}
