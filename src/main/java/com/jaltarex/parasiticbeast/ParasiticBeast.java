/*
 * Starts the mod through Forge's three loading phases, which Forge calls in order. preInit patches
 * the SRP adaptation config, registers the network messages and the tentacle shot entity, and
 * registers the keys on the client. init puts this instance and every gameplay handler on the
 * Forge event bus and adds the lure component ore dictionary entries. postInit runs the two SRP
 * armor patchers. This instance also listens for entities joining a world, to give players the
 * inventory that stacks the parasite brain to 100.
 */
package com.jaltarex.parasiticbeast;

import com.jaltarex.parasiticbeast.client.ModKeyBindings;
import com.jaltarex.parasiticbeast.entities.EntityTentacleShot;
import com.jaltarex.parasiticbeast.events.LethalityHandler;
import com.jaltarex.parasiticbeast.events.LureComponentOreDict;
import com.jaltarex.parasiticbeast.events.OversizedInventoryPlayer;
import com.jaltarex.parasiticbeast.events.ParasiteBrainDropHandler;
import com.jaltarex.parasiticbeast.events.ParasiteCoatingDropHandler;
import com.jaltarex.parasiticbeast.events.ParasiteGatingHandler;
import com.jaltarex.parasiticbeast.events.ParasiticArmorSetBonus;
import com.jaltarex.parasiticbeast.events.ParasiticBeastSetBonus;
import com.jaltarex.parasiticbeast.events.PenaltyHandler;
import com.jaltarex.parasiticbeast.events.SRPAdaptationConfigFileFixer;
import com.jaltarex.parasiticbeast.events.SRPArmorMaterialPatcher;
import com.jaltarex.parasiticbeast.events.SRPArmorStatsPatcher;
import com.jaltarex.parasiticbeast.events.TentacleLifestealHandler;
import com.jaltarex.parasiticbeast.events.TentacleReachHandler;
import com.jaltarex.parasiticbeast.events.TentacleSoulbindHandler;
import com.jaltarex.parasiticbeast.events.TentacleSweepHandler;
import com.jaltarex.parasiticbeast.events.TentacleThrustHandler;
import com.jaltarex.parasiticbeast.events.ToolReachHandler;
import com.jaltarex.parasiticbeast.mining.AreaMiningHandler;
import com.jaltarex.parasiticbeast.network.PacketHandler;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.ContainerPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.registry.EntityRegistry;
import net.minecraftforge.fml.relauncher.Side;

/**
 * The mod's start. It loads before SRP, so that SRParasites.cfg is rewritten before SRP's own preInit
 * reads it, and sets every part going. ModItems, ModEffects, ToolRepairHandler and ModKeyBindings are
 * Mod.EventBusSubscriber classes, which Forge registers itself.
 */
@Mod(modid = "parasiticbeast", name = "Parasitic Beast", version = "1.0", dependencies = "before:srparasites")
public class ParasiticBeast {

    /** The shot flies 150 blocks; clients that far away still track it. */
    private static final int SHOT_TRACKING_RANGE = 160;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        SRPAdaptationConfigFileFixer.patch(event.getModConfigurationDirectory());
        // Messages are registered here so that PacketHandler.INSTANCE is ready before any key
        // press or tentacle shot sends one.
        PacketHandler.registerMessages();
        // The shot takes mod-local entity id 0. It is tracked every tick (update frequency 1) and
        // sends its velocity, so clients can follow a fast, straight shot.
        EntityRegistry.registerModEntity(new ResourceLocation("parasiticbeast", "tentacle_shot"), EntityTentacleShot.class,
                "tentacle_shot", 0, this, SHOT_TRACKING_RANGE, 1, true);
        // ModKeyBindings is client-only, so this check keeps a dedicated server from ever loading
        // that class.
        if (event.getSide() == Side.CLIENT) ModKeyBindings.register();
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        // This instance is in the list so that onEntityJoinWorld below is subscribed. The handlers
        // are registered as instances, so only their non-static subscriber methods receive events.
        for (Object handler : new Object[] {this, new LethalityHandler(), new PenaltyHandler(),
                new ParasiteBrainDropHandler(), new ParasiteCoatingDropHandler(), new ParasiteGatingHandler(),
                new ParasiticArmorSetBonus(), new ParasiticBeastSetBonus(), new SRPArmorStatsPatcher(),
                new SRPArmorMaterialPatcher(), new TentacleReachHandler(), new ToolReachHandler(),
                new TentacleSoulbindHandler(), new TentacleSweepHandler(), new TentacleThrustHandler(),
                new TentacleLifestealHandler(), new AreaMiningHandler()}) {
            MinecraftForge.EVENT_BUS.register(handler);
        }
        // RecipeAssimilatedSlider takes its lure component through the ore dictionary name that
        // this fills.
        LureComponentOreDict.registerOreDictEntries();
    }

    @Mod.EventHandler
    public void postInit(FMLPostInitializationEvent event) {
        // The patchers run in postInit, after every mod's init, including SRP's. Here the stats
        // patcher runs before the material patcher.
        SRPArmorStatsPatcher.patch();
        SRPArmorMaterialPatcher.patch();
    }

    /**
     * A player joining a world gets the inventory that stacks the parasite brain to 100, with what it
     * held, and a new inventory container over it, which the screen and the slot sync go through.
     */
    @SubscribeEvent
    public void onEntityJoinWorld(EntityJoinWorldEvent event) {
        if (!(event.getEntity() instanceof EntityPlayer)) return;
        EntityPlayer player = (EntityPlayer) event.getEntity();
        // A player whose inventory was already replaced is left alone. Otherwise each join would
        // build and copy a new inventory again.
        if (player.field_71071_by instanceof OversizedInventoryPlayer) return;
        InventoryPlayer inventory = new OversizedInventoryPlayer(player);
        // The old inventory's contents are copied into the new one before it replaces the old one,
        // so the player keeps what it held.
        inventory.func_70455_b(player.field_71071_by);
        player.field_71071_by = inventory;
        // The last flag is true only on the server, where the container does its own crafting. The
        // container must wrap the new inventory, or its slots would still point at the old one.
        player.field_71069_bz = new ContainerPlayer(inventory, !player.field_70170_p.field_72995_K, player);
        // The open container is pointed at the new one too, since otherwise it would still be the
        // old container over the old inventory.
        player.field_71070_bA = player.field_71069_bz;
    }
}
