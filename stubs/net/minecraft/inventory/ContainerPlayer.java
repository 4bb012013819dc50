package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;

/** Stand-in for Minecraft 1.12.2's ContainerPlayer: the player's inventory screen, whose slots show the inventory it was built over. */
public class ContainerPlayer extends Container {
    public final InventoryPlayer inventory;

    public ContainerPlayer(InventoryPlayer playerInventory, boolean localWorld, EntityPlayer player) {
        this.inventory = playerInventory;
    }
}
