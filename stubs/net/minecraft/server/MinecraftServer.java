package net.minecraft.server;

import java.util.ArrayDeque;
import java.util.Queue;

import net.minecraft.advancements.AdvancementManager;
import net.minecraft.server.management.PlayerList;
import net.minecraft.world.WorldServer;

/** Stand-in for Minecraft 1.12.2's MinecraftServer: one world, the player list, advancements, scheduled tasks. */
public class MinecraftServer {
    private final Queue<Runnable> scheduledTasks = new ArrayDeque<>();
    private final WorldServer overworld = new WorldServer(this);
    private final PlayerList playerList = new PlayerList(this);
    private final AdvancementManager advancementManager = new AdvancementManager();

    public WorldServer func_71218_a(int dimension) { return overworld; }

    public PlayerList func_184103_al() { return playerList; }

    public AdvancementManager func_191949_aK() { return advancementManager; }

    public void func_152344_a(Runnable task) { scheduledTasks.add(task); }

    /** One server tick: the scheduled tasks, then the world. */
    public void tick() {
        while (!scheduledTasks.isEmpty()) scheduledTasks.poll().run();
        overworld.tick();
    }
}
