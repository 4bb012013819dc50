package net.minecraft.util.registry;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for Minecraft 1.12.2's RegistryNamespaced: objects by name, in registration order. */
public class RegistryNamespaced<K, V> {
    protected final Map<K, V> registryObjects = new LinkedHashMap<>();

    /** getObject: null when nothing is registered under the name. */
    public V func_82594_a(K name) {
        return registryObjects.get(name);
    }
}
