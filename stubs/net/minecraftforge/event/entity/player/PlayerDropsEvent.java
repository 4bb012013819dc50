package net.minecraftforge.event.entity.player;

import java.util.List;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.DamageSource;
import net.minecraftforge.event.entity.living.LivingDropsEvent;

/** Stand-in for Forge's PlayerDropsEvent: the items a dying player will drop. */
public class PlayerDropsEvent extends LivingDropsEvent {
    private final EntityPlayer entityPlayer;

    public PlayerDropsEvent(EntityPlayer player, DamageSource source, List<EntityItem> drops, boolean recentlyHit) {
        // Passes looting 0; Forge uses the killing player's looting modifier.
        super(player, source, drops, 0, recentlyHit);
        this.entityPlayer = player;
    }

    public EntityPlayer getEntityPlayer() { return entityPlayer; }
}
