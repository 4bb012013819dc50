/*
 * Adds a coating drop to parasite deaths, chosen by a numeric skin value. onLivingDrops keeps only
 * server-side deaths of classes in the SRP package. getSkin then reads the skin by reflection, and
 * the switch maps it to an item that is appended to the drop list. getSkin caches the Method it
 * finds for each entity class in a shared map, so the reflective lookup runs once per class.
 */
package com.jaltarex.parasiticbeast.events;

import com.jaltarex.parasiticbeast.items.ModItems;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * Drops a parasite coating item when an SRP entity dies, based on the skin read reflectively from the entity's
 * public {@code getSkin()} method: skin 5 drops a Viral Coating, 6 a Berserker Coating and 7 a Breacher Coating.
 * Every other skin drops nothing.
 */
public class ParasiteCoatingDropHandler {

    private static final String SRP_PACKAGE_PREFIX = "com.dhanantry.scapeandrunparasites";

    // Cached in place of a real method for classes that have no int-returning getSkin().
    private static final Method NO_SKIN_METHOD = noSkinSentinel();
    /**
     * WeakHashMap keys let an entity class be collected once nothing else refers to it. A null
     * value can't mean "no method", because get also returns null for a key that is absent; that
     * is why the sentinel exists.
     */
    private static final Map<Class<?>, Method> SKIN_METHOD_CACHE = new WeakHashMap<>();

    private static Method noSkinSentinel() {
        try {
            return Object.class.getMethod("hashCode");
        } catch (NoSuchMethodException e) {
            throw new RuntimeException(e);
        }
    }

    @SubscribeEvent
    public void onLivingDrops(LivingDropsEvent event) {
        EntityLivingBase entity = event.getEntityLiving();
        if (entity == null || entity.field_70170_p.field_72995_K) return;
        // This cheap name check comes first, so reflection runs only for classes from that
        // package.
        if (!entity.getClass().getName().startsWith(SRP_PACKAGE_PREFIX)) return;

        Integer skin = getSkin(entity);
        if (skin == null) return;

        Item coating;
        switch (skin) {
            case 5:
                coating = ModItems.VIRAL_COATING;
                break;
            case 6:
                coating = ModItems.BERSERKER_COATING;
                break;
            case 7:
                coating = ModItems.BREACHER_COATING;
                break;
            default:
                return;
        }

        EntityItem drop = new EntityItem(entity.field_70170_p, entity.field_70165_t, entity.field_70163_u,
                entity.field_70161_v, new ItemStack(coating, 1));
        drop.func_174869_p();
        event.getDrops().add(drop);
    }

    private Integer getSkin(EntityLivingBase entity) {
        Class<?> clazz = entity.getClass();
        Method method = SKIN_METHOD_CACHE.get(clazz);
        if (method == null) {
            try {
                // getMethod finds only public methods, inherited ones included, so a non-public
                // getSkin is treated as absent.
                method = clazz.getMethod("getSkin");
                if (method.getReturnType() != int.class) {
                    method = NO_SKIN_METHOD;
                }
            } catch (NoSuchMethodException e) {
                method = NO_SKIN_METHOD;
            }
            SKIN_METHOD_CACHE.put(clazz, method);
        }
        // Compared by reference: getMethod returns separate Method objects, so only the cached
        // sentinel matches.
        if (method == NO_SKIN_METHOD) return null;

        try {
            // invoke boxes the int result to Integer; a getSkin that throws arrives here as
            // InvocationTargetException and yields no drop.
            return (Integer) method.invoke(entity);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
