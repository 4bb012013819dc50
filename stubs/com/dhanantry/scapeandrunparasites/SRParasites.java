package com.dhanantry.scapeandrunparasites;

import com.dhanantry.scapeandrunparasites.entity.EntityCrawler;
import com.dhanantry.scapeandrunparasites.entity.EntityGrunt;
import com.dhanantry.scapeandrunparasites.util.config.SRPConfig;

import java.io.File;

import net.minecraft.entity.Entity;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.potion.Potion;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.registry.EntityRegistry;
import net.minecraftforge.registries.IForgeRegistry;

/** Stand-in for SRP's main mod class: registers what ParasiticBeast looks up. */
@Mod(modid = "srparasites", name = "SRP stand-in", version = "1.0")
@Mod.EventBusSubscriber(modid = "srparasites")
public class SRParasites {
    public static final String MODID = "srparasites";
    private static final String CATEGORY_TOOLS = "tools";

    private static final String[] ARMOR_PIECES = {"armor_helm", "armor_chest", "armor_pants", "armor_boots"};
    private static final EntityEquipmentSlot[] ARMOR_SLOTS = {
            EntityEquipmentSlot.HEAD, EntityEquipmentSlot.CHEST, EntityEquipmentSlot.LEGS, EntityEquipmentSlot.FEET
    };

    @SubscribeEvent
    public static void onRegisterItems(RegistryEvent.Register<Item> event) {
        IForgeRegistry<Item> registry = event.getRegistry();
        for (int i = 0; i < ARMOR_PIECES.length; i++) {
            // Plain ItemArmor pieces are registered here, so nothing reads the adaptation settings
            // loaded in preInit, whereas the mod's living and sentient armour learn resistances to
            // the damage they take.
            registry.register(named(new ItemArmor(ItemArmor.ArmorMaterial.SRP_LIVING, 0, ARMOR_SLOTS[i]),
                    ARMOR_PIECES[i]));
            registry.register(named(new ItemArmor(ItemArmor.ArmorMaterial.SRP_SENTIENT, 0, ARMOR_SLOTS[i]),
                    ARMOR_PIECES[i] + "_sentient"));
        }
        for (int i = 1; i <= 6; i++) {
            registry.register(named(new Item(), "lurecomponent" + i));
        }
    }

    @SubscribeEvent
    public static void onRegisterPotions(RegistryEvent.Register<Potion> event) {
        IForgeRegistry<Potion> registry = event.getRegistry();
        registry.register(potion("viral", 0x5A8F29));
        registry.register(potion("fear", 0x2E1A47));
        registry.register(potion("rage", 0xB3201C));
        registry.register(potion("corrosive", 0x9ACD32));
        registry.register(potion("bleed", 0x8A0303));
        registry.register(potion("needler", 0x6B6B6B));
        registry.register(potion("vomit", 0x7A8B2E));
        registry.register(potion("conta", 0x4B6F44));
        registry.register(potion("coth", 0x3D2B1F));
        registry.register(potion("spotted", 0xD4A017));
    }

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        // Only grunt and crawler are registered, while the mod itself registers many more
        // parasites.
        registerEntity("grunt", EntityGrunt.class, 1);
        registerEntity("crawler", EntityCrawler.class, 2);

        Configuration cfg = new Configuration(new File(event.getModConfigurationDirectory(), "srparasites/SRParasites.cfg"));
        cfg.load();

        SRPConfig.livingChanceLe = cfg.get(CATEGORY_TOOLS, "Living Armor Point Chance to Learn", 0.5).getDouble();
        SRPConfig.livingPointReduction = cfg.get(CATEGORY_TOOLS, "Living Armor Point Reduction Value", 0.01).getDouble();
        SRPConfig.livingPointCap = cfg.get(CATEGORY_TOOLS, "Living Armor Point Cap", 15).getInt();
        SRPConfig.livingDamageCap = cfg.get(CATEGORY_TOOLS, "Living Armor Damage Type Cap", 6).getInt();
        SRPConfig.weapon_livingSentient_DAMAGE_needed = cfg.get(CATEGORY_TOOLS, "Living Armor DAMAGE Evolve", 500000).getInt();

        SRPConfig.sentientChanceLe = cfg.get(CATEGORY_TOOLS, "Sentient Armor Point Chance to Learn", 0.5).getDouble();
        SRPConfig.sentientPointReduction = cfg.get(CATEGORY_TOOLS, "Sentient Armor Point Reduction Value", 0.02).getDouble();
        SRPConfig.sentientPointCap = cfg.get(CATEGORY_TOOLS, "Sentient Armor Point Cap", 10).getInt();
        SRPConfig.sentientDamageCap = cfg.get(CATEGORY_TOOLS, "Sentient Armor Damage Type Cap", 6).getInt();

        // Missing keys were added with their defaults above, so the first launch writes the file.
        if (cfg.hasChanged()) {
            cfg.save();
        }
    }

    private void registerEntity(String name, Class<? extends Entity> cls, int id) {
        EntityRegistry.registerModEntity(new ResourceLocation(MODID, name), cls, name, id, this, 64, 3, true);
    }

    private static Item named(Item item, String path) {
        item.setRegistryName(new ResourceLocation(MODID, path));
        return item.func_77655_b(MODID + "." + path);
    }

    private static Potion potion(String name, int colour) {
        Potion potion = new Potion(true, colour) {};
        potion.setRegistryName(new ResourceLocation(MODID, name));
        return potion.func_76390_b("effect." + MODID + "." + name);
    }
}
