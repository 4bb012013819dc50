package host;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.potion.Potion;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.oredict.OreDictionary;

/**
 * Stand-in for Forge's loader on a singleplayer client. It finds the @Mod and @Mod.EventBusSubscriber
 * classes on the classpath, registers the subscribers, creates each mod, posts the registry events,
 * runs preInit, init and postInit in the mods' declared order with the given config directory, and
 * starts the integrated server and the client. main then prints what the mods registered.
 */
public class Launcher {

    /** Usage: Launcher [configDir], by default run/config. */
    public static void main(String[] args) throws Exception {
        List<Object> mods = start(new File(args.length > 0 ? args[0] : "run/config"));
        System.out.println("Mods: " + mods.stream().map(m -> m.getClass().getAnnotation(Mod.class).modid()).collect(Collectors.joining(", ")));
        System.out.println("Items (" + ForgeRegistries.ITEMS.getValuesCollection().size() + "):");
        for (Item item : ForgeRegistries.ITEMS.getValuesCollection()) {
            System.out.println("  " + item.getRegistryName() + " \"" + new ItemStack(item).func_82833_r() + "\""
                    + (ModelLoader.models.containsKey(item) ? ", model " + ModelLoader.models.get(item) : ""));
        }
        print("Recipes", ForgeRegistries.RECIPES.getValuesCollection().stream().map(r -> r.getRegistryName() + " -> " + r.func_77571_b()));
        print("Effects", ForgeRegistries.POTIONS.getValuesCollection().stream().map(p -> p.getRegistryName() + " (" + p.func_76393_a() + ")"));
        print("Entities", ForgeRegistries.ENTITIES.getValuesCollection().stream().map(e -> e.getRegistryName() + " " + e.getEntityClass().getName()));
        for (SimpleNetworkWrapper channel : NetworkRegistry.INSTANCE.channels.values()) {
            print("Messages", channel.messages.entrySet().stream().map(e -> e.getKey() + " " + e.getValue().getName()));
        }
        print("Handlers", MinecraftForge.EVENT_BUS.getTargets().stream()
                .map(t -> t instanceof Class ? ((Class<?>) t).getName() + " (static)" : t.getClass().getName()));
        print("Ore dictionary", OreDictionary.getOreNames().stream().map(name -> name + ": " + OreDictionary.getOres(name)));
        print("Key bindings", ClientRegistry.keyBindings.stream().map(k -> k.func_151464_g() + " = " + k.getDisplayName()));
    }

    private static void print(String title, Stream<String> lines) {
        List<String> list = lines.collect(Collectors.toList());
        System.out.println(title + " (" + list.size() + "):");
        list.forEach(line -> System.out.println("  " + line));
    }

    /** Loads the mods and starts the game: returns the mods in load order. */
    public static List<Object> start(File configDir) throws Exception {
        List<Class<?>> classes = classesOnClasspath();
        for (Class<?> cls : classes) {
            Mod.EventBusSubscriber subscriber = cls.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && Arrays.asList(subscriber.value()).contains(Side.CLIENT)) MinecraftForge.EVENT_BUS.register(cls);
        }
        List<Object> mods = new ArrayList<>();
        for (Class<?> cls : inLoadOrder(classes.stream().filter(c -> c.isAnnotationPresent(Mod.class)).collect(Collectors.toList()))) {
            mods.add(cls.getDeclaredConstructor().newInstance());
        }
        MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(Item.class, ForgeRegistries.ITEMS));
        MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(Potion.class, ForgeRegistries.POTIONS));
        lifecycle(mods, new FMLPreInitializationEvent(configDir, Side.CLIENT));
        MinecraftForge.EVENT_BUS.post(new ModelRegistryEvent());
        MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(IRecipe.class, ForgeRegistries.RECIPES));
        lifecycle(mods, new FMLInitializationEvent());
        lifecycle(mods, new FMLPostInitializationEvent());
        new Minecraft(new MinecraftServer());
        return mods;
    }

    private static void lifecycle(List<Object> mods, Object event) throws Exception {
        for (Object mod : mods) {
            for (Method method : mod.getClass().getMethods()) {
                if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    method.invoke(mod, event);
                }
            }
        }
    }

    /** By mod id, then moved to honour each mod's "before:" and "after:" dependencies. */
    private static List<Class<?>> inLoadOrder(List<Class<?>> modClasses) {
        List<Class<?>> order = new ArrayList<>(modClasses);
        order.sort(Comparator.comparing(c -> c.getAnnotation(Mod.class).modid()));
        for (int pass = 0; pass < order.size(); pass++) {
            for (Class<?> mod : new ArrayList<>(order)) {
                for (String dependency : mod.getAnnotation(Mod.class).dependencies().split(";")) {
                    String[] parts = dependency.trim().split(":");
                    Class<?> other = parts.length < 2 ? null : order.stream()
                            .filter(c -> c.getAnnotation(Mod.class).modid().equals(parts[1].trim())).findFirst().orElse(null);
                    // A dependency naming a mod that is not loaded is skipped here, while Forge
                    // refuses to start when a required one is missing.
                    if (other == null) continue;
                    // Every prefix other than before, required-before included, puts the mod after
                    // its target, whereas Forge loads a required-before mod first.
                    boolean before = parts[0].trim().equals("before");
                    int self = order.indexOf(mod), target = order.indexOf(other);
                    if (before ? self > target : self < target) {
                        order.remove(mod);
                        order.add(order.indexOf(other) + (before ? 0 : 1), mod);
                    }
                }
            }
        }
        return order;
    }

    /** Every class in the classpath's directories, loaded without being initialised. */
    private static List<Class<?>> classesOnClasspath() throws IOException, URISyntaxException {
        List<Class<?>> classes = new ArrayList<>();
        ClassLoader loader = Launcher.class.getClassLoader();
        for (URL root : Collections.list(loader.getResources(""))) {
            // Jar roots are skipped, so mods packed in jars are never found, unlike Forge, which
            // scans mod jars.
            if (!"file".equals(root.getProtocol())) continue;
            Path dir = Paths.get(root.toURI());
            List<Path> files;
            try (Stream<Path> walk = Files.walk(dir)) {
                files = walk.filter(f -> f.toString().endsWith(".class")).collect(Collectors.toList());
            }
            for (Path file : files) {
                String name = dir.relativize(file).toString().replace(File.separatorChar, '.').replaceAll("\\.class$", "");
                try {
                    classes.add(Class.forName(name, false, loader));
                } catch (Throwable e) {
                    // Not loadable here (a test-only dependency, say): not a mod of this game.
                }
            }
        }
        return classes;
    }
}
