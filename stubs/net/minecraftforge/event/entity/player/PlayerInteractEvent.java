/*
 * Most getters match Forge's; the differences are that the face and hit vector are dropped.
 */
package net.minecraftforge.event.entity.player;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

/** Stand-in for Forge's PlayerInteractEvent: a player's click with a hand; canceling stops it. */
public class PlayerInteractEvent extends PlayerEvent {
    private final EnumHand hand;
    private final BlockPos pos;

    /**
     * face is dropped here, unlike Forge, which keeps it for getFace().
     */
    public PlayerInteractEvent(EntityPlayer player, EnumHand hand, BlockPos pos, @Nullable EnumFacing face) {
        super(player);
        this.hand = hand;
        this.pos = pos;
    }

    public ItemStack getItemStack() { return getEntityPlayer().func_184586_b(hand); }

    public BlockPos getPos() { return pos; }

    public World getWorld() { return getEntityPlayer().field_70170_p; }

    public static class RightClickItem extends PlayerInteractEvent {
        public RightClickItem(EntityPlayer player, EnumHand hand) {
            super(player, hand, new BlockPos(player.field_70165_t, player.field_70163_u, player.field_70161_v), null);
        }
    }

    public static class RightClickBlock extends PlayerInteractEvent {
        /**
         * hitVec is dropped here; Forge keeps it for getHitVec() on this event and on
         * LeftClickBlock.
         */
        public RightClickBlock(EntityPlayer player, EnumHand hand, BlockPos pos, EnumFacing face, @Nullable Vec3d hitVec) {
            super(player, hand, pos, face);
        }
    }

    public static class RightClickEmpty extends PlayerInteractEvent {
        public RightClickEmpty(EntityPlayer player, EnumHand hand) {
            super(player, hand, new BlockPos(player.field_70165_t, player.field_70163_u, player.field_70161_v), null);
        }
    }

    public static class LeftClickBlock extends PlayerInteractEvent {
        public LeftClickBlock(EntityPlayer player, BlockPos pos, EnumFacing face, @Nullable Vec3d hitVec) {
            super(player, EnumHand.MAIN_HAND, pos, face);
        }
    }
}
