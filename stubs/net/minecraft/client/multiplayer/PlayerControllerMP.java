package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

/** Stand-in for Minecraft 1.12.2's PlayerControllerMP: the client's item use, run on both sides. */
public class PlayerControllerMP {
    private final NetHandlerPlayClient connection;

    public PlayerControllerMP(Minecraft mc, NetHandlerPlayClient connection) {
        this.connection = connection;
    }

    /** processRightClick: the server uses the item for its player, then the client for its own. */
    public EnumActionResult func_187101_a(EntityPlayer player, World world, EnumHand hand) {
        EntityPlayerMP serverPlayer = connection.serverEnd.field_147369_b;
        serverPlayer.field_71134_c.func_187250_a(serverPlayer, serverPlayer.field_70170_p, serverPlayer.func_184586_b(hand), hand);
        if (MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(player, hand))) return EnumActionResult.PASS;
        ActionResult<ItemStack> result = player.func_184586_b(hand).func_77957_a(world, player, hand);
        player.func_184611_a(hand, result.func_188398_b());
        return result.func_188397_a();
    }

    /** onStoppedUsingItem: the release, on both sides. */
    public void func_78766_c(EntityPlayer player) {
        connection.serverEnd.field_147369_b.func_184597_cx();
        player.func_184597_cx();
    }
}
