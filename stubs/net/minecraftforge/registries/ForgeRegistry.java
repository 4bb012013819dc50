package net.minecraftforge.registries;

import java.util.Collection;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.RegistryNamespaced;

/** Stand-in for Forge's ForgeRegistry, which also serves as the vanilla RegistryNamespaced view. */
public class ForgeRegistry<V extends IForgeRegistryEntry<V>> extends RegistryNamespaced<ResourceLocation, V> implements IForgeRegistry<V> {
    @Override
    public void register(V value) {
        ResourceLocation name = value.getRegistryName();
        if (name == null) throw new IllegalArgumentException("Can't use a null-name for the registry, object " + value);
        if (registryObjects.containsKey(name)) throw new IllegalArgumentException("The name " + name + " has been registered twice");
        // Forge also gives each entry a numeric id; this stub only maps the name.
        registryObjects.put(name, value);
    }

    @Override
    public V getValue(ResourceLocation key) {
        return registryObjects.get(key);
    }

    @Override
    public Collection<V> getValuesCollection() {
        return registryObjects.values();
    }
}
