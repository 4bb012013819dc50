package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;
import net.minecraft.util.EnumParticleTypes;

/** Stand-in for Minecraft 1.12.2's WorldServer: the server's world. Particles sent are kept in spawnedParticles. */
public class WorldServer extends World {
    public final List<EnumParticleTypes> spawnedParticles = new ArrayList<>();
    private final MinecraftServer server;

    public WorldServer(MinecraftServer server) {
        super(false);
        this.server = server;
    }

    /** addScheduledTask: runs on the server's next tick. */
    public void func_152344_a(Runnable task) { server.func_152344_a(task); }

    /** spawnParticle, as sent to the players around. */
    public void func_175739_a(EnumParticleTypes type, double x, double y, double z, int count,
                              double xOffset, double yOffset, double zOffset, double speed, int... arguments) {
        spawnedParticles.add(type);
    }
}
