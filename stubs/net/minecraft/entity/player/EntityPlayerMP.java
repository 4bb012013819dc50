package net.minecraft.entity.player;

import net.minecraft.advancements.PlayerAdvancements;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.inventory.ContainerPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.world.WorldServer;

/** Stand-in for Minecraft 1.12.2's EntityPlayerMP: a player on the server, with its connection. */
public class EntityPlayerMP extends EntityPlayer {
    public final MinecraftServer field_71133_b;
    public NetHandlerPlayServer field_71135_a;
    public final PlayerInteractionManager field_71134_c;

    public EntityPlayerMP(MinecraftServer server, WorldServer world) {
        super(world);
        this.field_71133_b = server;
        this.field_71134_c = new PlayerInteractionManager(world);
        this.field_71134_c.field_73090_b = this;
    }

    private final ItemStack[] sentToClient = new ItemStack[41];

    /**
     * onUpdate, then the slots of its inventory container that changed go to the same container of
     * this player's client, as the host's container sync does.
     */
    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        Minecraft mc = Minecraft.func_71410_x();
        EntityPlayerSP client = mc == null ? null : mc.field_71439_g;
        for (int i = 0; i < sentToClient.length; i++) {
            ItemStack stack = ((ContainerPlayer) field_71069_bz).inventory.func_70301_a(i);
            if (sentToClient[i] != null && ItemStack.func_77989_b(sentToClient[i], stack)) continue;
            sentToClient[i] = stack.func_77946_l();
            if (client != null && client.field_71174_d.serverEnd == field_71135_a) ((ContainerPlayer) client.field_71069_bz).inventory.func_70299_a(i, stack.func_77946_l());
        }
    }

    public WorldServer func_71121_q() { return (WorldServer) field_70170_p; }

    /** getAdvancements: kept by the player list, so they outlive a respawn. */
    public PlayerAdvancements func_192039_O() { return field_71133_b.func_184103_al().func_192054_h(this); }
}
