package com.jaltarex.parasiticbeast;

import host.Launcher;

import java.io.File;
import java.nio.file.Files;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.WorldServer;

import org.lwjgl.input.Keyboard;

/** Test helper: the game as the host's launcher starts it, once, with a world, players and mobs to act on. */
public final class Game {
    public static final File CONFIG_DIR;
    public static final Minecraft CLIENT;
    public static final MinecraftServer SERVER;
    public static final WorldServer WORLD;

    static {
        try {
            CONFIG_DIR = Files.createTempDirectory("parasiticbeast-config").toFile();
            Launcher.start(CONFIG_DIR);
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
        CLIENT = Minecraft.func_71410_x();
        SERVER = CLIENT.func_71401_C();
        WORLD = SERVER.func_71218_a(0);
    }

    private Game() {}

    /** Empties the world of entities and players, then a new player joins at the origin, on both sides. */
    public static EntityPlayerMP join() {
        WORLD.field_72996_f.clear();
        SERVER.func_184103_al().func_181057_v().clear();
        EntityPlayerMP player = SERVER.func_184103_al().login();
        CLIENT.connect(player);
        tick(1);
        return player;
    }

    /** n ticks of the server, each followed by one of the client. */
    public static void tick(int n) {
        for (int i = 0; i < n; i++) {
            SERVER.tick();
            CLIENT.runTick();
        }
    }

    /** A mob outside SRP's package with the given health, spawned in the server world. */
    public static EntityLiving mob(float health, double x, double y, double z) {
        EntityLiving mob = new EntityLiving(WORLD) {};
        return spawn(mob, health, x, y, z);
    }

    public static <T extends EntityLiving> T spawn(T mob, float health, double x, double y, double z) {
        mob.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(health);
        mob.func_70606_j(health);
        mob.func_70107_b(x, y, z);
        WORLD.func_72838_d(mob);
        return mob;
    }

    public static Item item(String id) {
        return Item.field_150901_e.func_82594_a(new ResourceLocation(id));
    }

    /** Puts a new stack of the item in the player's main hand and returns it. */
    public static ItemStack hold(EntityPlayer player, Item item) {
        ItemStack stack = new ItemStack(item);
        player.func_184611_a(EnumHand.MAIN_HAND, stack);
        return stack;
    }

    /** Wears SRP's base armour (suffix "") or its sentient armour (suffix "_sentient"). */
    public static void wear(EntityPlayer player, String suffix) {
        player.func_184201_a(EntityEquipmentSlot.HEAD, new ItemStack(item("srparasites:armor_helm" + suffix)));
        player.func_184201_a(EntityEquipmentSlot.CHEST, new ItemStack(item("srparasites:armor_chest" + suffix)));
        player.func_184201_a(EntityEquipmentSlot.LEGS, new ItemStack(item("srparasites:armor_pants" + suffix)));
        player.func_184201_a(EntityEquipmentSlot.FEET, new ItemStack(item("srparasites:armor_boots" + suffix)));
    }

    /** The client's key press: down and up, read at the next client tick, answered at the server tick after. */
    public static void press(int key) {
        Keyboard.setKeyDown(key, true);
        Keyboard.setKeyDown(key, false);
        CLIENT.runTick();
        tick(1);
    }

    /** The last action-bar or chat text a player received. */
    public static String last(java.util.List<net.minecraft.util.text.ITextComponent> messages) {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1).func_150260_c();
    }
}
