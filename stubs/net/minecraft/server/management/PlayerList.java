package net.minecraft.server.management;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.advancements.PlayerAdvancements;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

/** Stand-in for Minecraft 1.12.2's PlayerList: logs players in and recreates them on respawn. */
public class PlayerList {
    private final MinecraftServer server;
    private final List<EntityPlayerMP> players = new ArrayList<>();
    private final Map<UUID, PlayerAdvancements> advancements = new HashMap<>();

    public PlayerList(MinecraftServer server) {
        this.server = server;
    }

    public List<EntityPlayerMP> func_181057_v() { return players; }

    public PlayerAdvancements func_192054_h(EntityPlayerMP player) {
        return advancements.computeIfAbsent(player.func_110124_au(), id -> new PlayerAdvancements());
    }

    /** A new player joins the world. */
    public EntityPlayerMP login() {
        // No PlayerLoggedInEvent is fired here, unlike Minecraft with Forge.
        EntityPlayerMP player = new EntityPlayerMP(server, server.func_71218_a(0));
        new NetHandlerPlayServer(server, player);
        players.add(player);
        player.field_70170_p.func_72838_d(player);
        return player;
    }

    /**
     * recreatePlayerEntity: a new entity with the old one's id, UUID, connection and persisted data,
     * announced by PlayerEvent.Clone, then spawned.
     */
    public EntityPlayerMP func_72368_a(EntityPlayerMP old, int dimension, boolean conqueredEnd) {
        WorldServer world = server.func_71218_a(dimension);
        old.field_70170_p.field_72996_f.remove(old);
        players.remove(old);
        EntityPlayerMP player = new EntityPlayerMP(server, world);
        player.func_145769_d(old.func_145782_y());
        player.func_184221_a(old.func_110124_au());
        player.field_71135_a = old.field_71135_a;
        player.field_71135_a.field_147369_b = player;
        NBTTagCompound persisted = old.getEntityData().func_74775_l("PlayerPersisted");
        player.getEntityData().func_74782_a("PlayerPersisted", persisted);
        // Unlike Minecraft's clonePlayer, nothing else carries over: no ender chest, nor inventory
        // and experience after the End.
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(player, old, !conqueredEnd));
        players.add(player);
        // No PlayerRespawnEvent follows here, unlike Forge.
        world.func_72838_d(player);
        return player;
    }
}
