package net.minecraft.server.management;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.world.BlockEvent;

/** Stand-in for Minecraft 1.12.2's PlayerInteractionManager: a server player's clicks and block breaks. */
public class PlayerInteractionManager {
    public World field_73092_a;
    public EntityPlayerMP field_73090_b;

    public PlayerInteractionManager(World world) {
        this.field_73092_a = world;
    }

    /** onBlockClicked: the left click that starts digging. */
    public void func_180784_a(BlockPos pos, EnumFacing side) {
        // Only posts the event: no digging starts here, unlike Minecraft.
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.LeftClickBlock(field_73090_b, pos, side, null));
    }

    /** tryHarvestBlock: BreakEvent, the held tool's onBlockDestroyed, then the block drops and turns to air. */
    public boolean func_180237_b(BlockPos pos) {
        IBlockState state = field_73092_a.func_180495_p(pos);
        if (MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(field_73092_a, pos, state, field_73090_b))) return false;
        ItemStack held = field_73090_b.func_184614_ca();
        if (!held.func_190926_b()) held.func_179548_a(field_73092_a, state, pos, field_73090_b);
        // Drops come even when the tool cannot harvest the block; Minecraft checks canHarvestBlock
        // first.
        return field_73092_a.func_175655_b(pos, true);
    }

    /** processRightClick: RightClickItem, then the item's own use. */
    public EnumActionResult func_187250_a(EntityPlayer player, World world, ItemStack stack, EnumHand hand) {
        if (MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(player, hand))) return EnumActionResult.PASS;
        ActionResult<ItemStack> result = stack.func_77957_a(world, player, hand);
        player.func_184611_a(hand, result.func_188398_b());
        return result.func_188397_a();
    }

    /** processRightClickBlock: RightClickBlock, then the item's use on the block. */
    public EnumActionResult func_187251_a(EntityPlayer player, World world, ItemStack stack, EnumHand hand, BlockPos pos,
                                          EnumFacing facing, float hitX, float hitY, float hitZ) {
        if (MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, hand, pos, facing, null))) {
            return EnumActionResult.PASS;
        }
        // The block's own activation is never tried here, unlike Minecraft, where a player not
        // sneaking activates the block first.
        return stack.func_190926_b() ? EnumActionResult.PASS : stack.func_179546_a(player, world, pos, hand, facing, hitX, hitY, hitZ);
    }
}
