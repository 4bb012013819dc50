package net.minecraftforge.fml.common.registry;

import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

/** Stand-in for Forge's EntityRegistry: mod entity registration and lookup by class. */
public class EntityRegistry {
    public static void registerModEntity(ResourceLocation registryName, Class<? extends Entity> entityClass, String entityName,
                                         int id, Object mod, int trackingRange, int updateFrequency, boolean sendsVelocityUpdates) {
        try {
            // Clients build the entity from this constructor when the server spawns it.
            entityClass.getConstructor(World.class);
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException("Entity " + entityClass + " has no (World) constructor", e);
        }
        ForgeRegistries.ENTITIES.register(new EntityEntry(entityClass, entityName).setRegistryName(registryName));
    }

    public static EntityEntry getEntry(Class<? extends Entity> entityClass) {
        for (EntityEntry entry : ForgeRegistries.ENTITIES.getValuesCollection()) {
            if (entry.getEntityClass() == entityClass) return entry;
        }
        return null;
    }
}
