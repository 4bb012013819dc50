package net.minecraft.client;

import java.util.ArrayDeque;
import java.util.Queue;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.multiplayer.PlayerControllerMP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.client.particle.ParticleManager;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.gameevent.InputEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import org.lwjgl.input.Keyboard;

/**
 * Stand-in for Minecraft 1.12.2's Minecraft, the client: its player and world, font, particles and
 * scheduled tasks, playing singleplayer against an integrated server in the same JVM.
 */
public class Minecraft {
    private static Minecraft instance;

    public EntityPlayerSP field_71439_g;
    public WorldClient field_71441_e;
    public PlayerControllerMP field_71442_b;
    public final FontRenderer field_71466_p = new FontRenderer();
    public final ParticleManager field_71452_i = new ParticleManager();
    private final MinecraftServer integratedServer;
    private final Queue<Runnable> scheduledTasks = new ArrayDeque<>();

    public Minecraft(MinecraftServer integratedServer) {
        this.integratedServer = integratedServer;
        instance = this;
    }

    public static Minecraft func_71410_x() { return instance; }

    public MinecraftServer func_71401_C() { return integratedServer; }

    /** addScheduledTask: runs on the client's next tick. */
    public void func_152344_a(Runnable task) { scheduledTasks.add(task); }

    /** Joins the game as the given server player: a fresh client world holding its client twin. */
    public EntityPlayerSP connect(EntityPlayerMP serverPlayer) {
        field_71441_e = new WorldClient();
        NetHandlerPlayClient connection = new NetHandlerPlayClient(serverPlayer.field_71135_a);
        field_71439_g = new EntityPlayerSP(this, field_71441_e, connection);
        field_71439_g.func_145769_d(serverPlayer.func_145782_y());
        field_71439_g.func_184221_a(serverPlayer.func_110124_au());
        field_71439_g.func_70012_b(serverPlayer.field_70165_t, serverPlayer.field_70163_u, serverPlayer.field_70161_v,
                serverPlayer.field_70177_z, serverPlayer.field_70125_A);
        field_71441_e.func_72838_d(field_71439_g);
        field_71442_b = new PlayerControllerMP(this, connection);
        return field_71439_g;
    }

    /** One client tick: key input from the keyboard's events, scheduled tasks, the world. */
    public void runTick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        while (Keyboard.next()) {
            int key = Keyboard.getEventKey();
            boolean down = Keyboard.getEventKeyState();
            if (down) KeyBinding.func_74507_a(key);
            MinecraftForge.EVENT_BUS.post(new InputEvent.KeyInputEvent());
        }
        while (!scheduledTasks.isEmpty()) scheduledTasks.poll().run();
        if (field_71441_e != null) field_71441_e.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }
}
