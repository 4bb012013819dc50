/*
 * Turns the deaths of chosen parasite mob types into a brain drop and a kill tally. onLivingDrops
 * looks up the dying entity's registry name. It goes on only if the namespace is srparasites and
 * the path is in BRAIN_DROP_ENTITIES, and then appends one brain item to the event's drop list.
 * When the killer is a server-side player, incrementKillCountAndMaybeGrant raises an int in that
 * player's PlayerPersisted compound, which getPersistedTag creates when it is missing. From the
 * threshold on, it asks grantAdvancement to complete the advancement through its one scripted
 * criterion.
 */
package com.jaltarex.parasiticbeast.events;

import com.jaltarex.parasiticbeast.items.ModItems;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementManager;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.registry.EntityRegistry;

/**
 * Drops a {@link ModItems#PARASITE_BRAIN} on death for every SRP entity type listed in
 * {@link #BRAIN_DROP_ENTITIES}.
 *
 * <p>When the killer is a player, each brain drop also counts toward a per-player kill counter stored in the
 * {@code PlayerPersisted} NBT compound. Once it reaches {@value #COLD_BLOODED_MURDERER_THRESHOLD}, the
 * {@link #COLD_BLOODED_MURDERER} advancement is granted.
 */
public class ParasiteBrainDropHandler {

    private static final String SRP_MODID = "srparasites";
    /**
     * Name of the advancement criterion that grantAdvancement completes.
     */
    private static final String SCRIPT_CRITERION = "granted_by_script";
    /**
     * Key inside the PlayerPersisted compound; changing it makes every player's tally start again
     * from zero.
     */
    private static final String KILL_COUNT_NBT_KEY = "parasiticbeast_strong_parasite_kills";
    private static final int COLD_BLOODED_MURDERER_THRESHOLD = 100;

    private static final ResourceLocation COLD_BLOODED_MURDERER =
            new ResourceLocation("parasiticbeast", "cold_blooded_murderer");

    /**
     * Holds only entity paths; the srparasites namespace is checked on its own, so an entry
     * matches only under that namespace.
     */
    private static final Set<String> BRAIN_DROP_ENTITIES = new HashSet<>();
    static {
        BRAIN_DROP_ENTITIES.add("ada_longarms");
        BRAIN_DROP_ENTITIES.add("ada_summoner");
        BRAIN_DROP_ENTITIES.add("ada_manducater");
        BRAIN_DROP_ENTITIES.add("ada_reeker");
        BRAIN_DROP_ENTITIES.add("ada_yelloweye");
        BRAIN_DROP_ENTITIES.add("ada_bolster");
        BRAIN_DROP_ENTITIES.add("ada_arachnida");
        BRAIN_DROP_ENTITIES.add("ada_devourer");
        BRAIN_DROP_ENTITIES.add("ada_vermin");
        BRAIN_DROP_ENTITIES.add("ada_tozoon");
        BRAIN_DROP_ENTITIES.add("ada_burrower");
        BRAIN_DROP_ENTITIES.add("ada_viscera");
        BRAIN_DROP_ENTITIES.add("grunt");
        BRAIN_DROP_ENTITIES.add("bomber_light");
        BRAIN_DROP_ENTITIES.add("marauder");
        BRAIN_DROP_ENTITIES.add("monarch");
        BRAIN_DROP_ENTITIES.add("overseer");
        BRAIN_DROP_ENTITIES.add("vigilante");
        BRAIN_DROP_ENTITIES.add("warden");
        BRAIN_DROP_ENTITIES.add("bogle");
        BRAIN_DROP_ENTITIES.add("carrier_colony");
        BRAIN_DROP_ENTITIES.add("haunter");
        BRAIN_DROP_ENTITIES.add("bomber_heavy");
        BRAIN_DROP_ENTITIES.add("wraith");
        BRAIN_DROP_ENTITIES.add("succor");
        BRAIN_DROP_ENTITIES.add("anc_dreadnaut");
        BRAIN_DROP_ENTITIES.add("anc_overlord");
        BRAIN_DROP_ENTITIES.add("draconite");
        BRAIN_DROP_ENTITIES.add("kirin");
    }

    @SubscribeEvent
    public void onLivingDrops(LivingDropsEvent event) {
        EntityLivingBase entityLiving = event.getEntityLiving();
        if (entityLiving == null) return;

        // An entity whose class has no registry entry yields null here, and the next check skips
        // it.
        ResourceLocation registryName = EntityRegistry
                .getEntry(entityLiving.getClass()) != null
                ? EntityRegistry.getEntry(entityLiving.getClass()).getRegistryName()
                : null;
        // For example, srparasites:grunt passes both checks, while a grunt from another namespace
        // stops here.
        if (registryName == null || !SRP_MODID.equals(registryName.func_110624_b())) return;
        if (!BRAIN_DROP_ENTITIES.contains(registryName.func_110623_a())) return;

        EntityItem brainDrop = new EntityItem(entityLiving.field_70170_p, entityLiving.field_70165_t,
                entityLiving.field_70163_u, entityLiving.field_70161_v,
                new ItemStack(ModItems.PARASITE_BRAIN, 1));
        brainDrop.func_174869_p();
        // The brain goes into the regular drop list rather than being spawned directly, so it
        // comes out with the entity's other drops.
        event.getDrops().add(brainDrop);

        DamageSource source = event.getSource();
        // Only kills credited to a server player are counted; deaths with no responsible entity,
        // or kills by mobs, still drop the brain but leave every tally untouched.
        Entity trueSource = source != null ? source.func_76346_g() : null;
        if (trueSource instanceof EntityPlayerMP) {
            incrementKillCountAndMaybeGrant((EntityPlayerMP) trueSource);
        }
    }

    private void incrementKillCountAndMaybeGrant(EntityPlayerMP player) {
        NBTTagCompound persisted = getPersistedTag(player);
        // A missing key reads as 0, so the first counted kill stores 1 and the 100th reaches the
        // threshold; the stored value keeps rising past it.
        int count = persisted.func_74762_e(KILL_COUNT_NBT_KEY) + 1;
        persisted.func_74768_a(KILL_COUNT_NBT_KEY, count);

        // Every kill at or past the threshold calls grantAdvancement again, and that call stops
        // early once the advancement is done.
        if (count >= COLD_BLOODED_MURDERER_THRESHOLD) {
            grantAdvancement(player, COLD_BLOODED_MURDERER);
        }
    }

    /**
     * Returns the live nested compound, so writes made through it land in the player's entity data
     * without a separate put.
     */
    private NBTTagCompound getPersistedTag(EntityPlayer player) {
        NBTTagCompound entityData = player.getEntityData();
        if (!entityData.func_74764_b("PlayerPersisted")) {
            entityData.func_74782_a("PlayerPersisted", new NBTTagCompound());
        }
        return entityData.func_74775_l("PlayerPersisted");
    }

    private void grantAdvancement(EntityPlayerMP player, ResourceLocation advRL) {
        MinecraftServer server = player.field_71133_b;
        AdvancementManager manager = server.func_191949_aK();
        Advancement adv = manager.func_192778_a(advRL);
        // If the server has no advancement with this name, nothing is granted, but the kill count
        // is still kept.
        if (adv == null) return;

        AdvancementProgress progress = player.func_192039_O().func_192747_a(adv);
        // Progress that is already complete ends here, so the criterion is not granted again.
        if (progress.func_192105_a()) return;

        player.func_192039_O().func_192750_a(adv, SCRIPT_CRITERION);
    }
}
