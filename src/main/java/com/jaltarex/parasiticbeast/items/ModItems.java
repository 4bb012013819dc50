/*
 * Declares this mod's items as static constants and hands them to the game through three event
 * handlers for the "parasiticbeast" mod id. The constants are built when the class is initialized,
 * before any handler can run. registerItems then adds each one to the item registry, and
 * registerRecipes adds six freshly built recipe objects. On the client, registerModels binds
 * metadata 0 of each item to an inventory model named "parasiticbeast:<path>". Adding an item
 * takes three steps that must agree: a field, a register call and a model binding.
 */
package com.jaltarex.parasiticbeast.items;

import com.jaltarex.parasiticbeast.recipes.RecipeAssimilatedSlider;
import com.jaltarex.parasiticbeast.recipes.RecipeBun;
import com.jaltarex.parasiticbeast.recipes.RecipeKnife;
import com.jaltarex.parasiticbeast.recipes.RecipePaxel;
import com.jaltarex.parasiticbeast.recipes.RecipePhaxel;
import com.jaltarex.parasiticbeast.recipes.RecipePhaxelFromPaxel;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@Mod.EventBusSubscriber(modid = "parasiticbeast")
public class ModItems {

    // ========== Base Materials ==========
    public static final Item PARASITE_BRAIN = new Item() {
        // PARASITE_BRAIN is the only item in this class built as an anonymous subclass, and its
        // chain ends with 100 where most materials pass 64. The override is client-only because
        // its body reaches the Minecraft client instance and its font renderer, which must not be
        // touched on a dedicated server.
        @SideOnly(Side.CLIENT)
        @Override
        public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
            // Calling the superclass first puts any lines it contributes ahead of the flavour text
            // appended below.
            super.func_77624_a(stack, worldIn, tooltip, flagIn);
            // The renderer is used only to measure text widths for wrapping. It is the reason the
            // method needs the client singleton.
            FontRenderer font = Minecraft.func_71410_x().field_71466_p;
            // This translation key is written out by hand and is separate from the string passed
            // to func_77655_b below. Renaming the item therefore does not move it, and the lang
            // entry must use exactly this key.
            String flavor = I18n.func_135052_a("item.parasiticbeast.parasite_brain.tooltip");
            // Gray and italic format codes are prefixed to the whole text before it is wrapped to
            // 200 pixels. For example, a flavour text about 450 pixels wide comes back as three
            // strings, each added as its own tooltip row.
            for (String line : font.func_78271_c(TextFormatting.GRAY + "" + TextFormatting.ITALIC + flavor, 200)) {
                tooltip.add(line);
            }
        }
    }
            .setRegistryName("parasiticbeast", "parasite_brain")
            .func_77655_b("parasiticbeast.parasite_brain")
            .func_77637_a(CreativeTabs.field_78035_l)
            .func_77625_d(100);

    /**
     * Each call in the chain returns the Item, so the configured object lands in the final field.
     * The second setRegistryName argument is the path that registerModels repeats after the
     * "parasiticbeast:" prefix.
     */
    public static final Item PARASITE_GUTS = new Item()
            .setRegistryName("parasiticbeast", "parasite_guts")
            .func_77655_b("parasiticbeast.parasite_guts")
            .func_77637_a(CreativeTabs.field_78035_l)
            .func_77625_d(64);
    /**
     * DORMANT_PARASITIC_BLOOD and PARASITIC_BLOOD are separate items with separate registry paths,
     * and nothing in this class turns one into the other.
     */
    public static final Item DORMANT_PARASITIC_BLOOD = new Item()
            .setRegistryName("parasiticbeast", "dormant_parasitic_blood")
            .func_77655_b("parasiticbeast.dormant_parasitic_blood")
            .func_77637_a(CreativeTabs.field_78035_l)
            .func_77625_d(64);
    public static final Item PARASITIC_BLOOD = new Item()
            .setRegistryName("parasiticbeast", "parasitic_blood")
            .func_77655_b("parasiticbeast.parasitic_blood")
            .func_77637_a(CreativeTabs.field_78035_l)
            .func_77625_d(64);
    public static final Item PARASITE_SCALE = new Item()
            .setRegistryName("parasiticbeast", "parasite_scale")
            .func_77655_b("parasiticbeast.parasite_scale")
            .func_77637_a(CreativeTabs.field_78035_l)
            .func_77625_d(64);
    public static final Item PARASITE_TISSUE = new Item()
            .setRegistryName("parasiticbeast", "parasite_tissue")
            .func_77655_b("parasiticbeast.parasite_tissue")
            .func_77637_a(CreativeTabs.field_78035_l)
            .func_77625_d(64);
    /**
     * The field name and the registry path differ here: the constant is BLOOD but the path is
     * "blood_bottle". The model binding below also uses "blood_bottle", so renaming that string
     * means changing both places.
     */
    public static final Item BLOOD = new Item()
            .setRegistryName("parasiticbeast", "blood_bottle")
            .func_77655_b("parasiticbeast.blood_bottle")
            .func_77637_a(CreativeTabs.field_78035_l)
            .func_77625_d(16);
    /**
     * BLOOD and PURIFIED_BLOOD end their chains with 16 rather than the 64 used by the other plain
     * materials.
     */
    public static final Item PURIFIED_BLOOD = new Item()
            .setRegistryName("parasiticbeast", "purified_blood")
            .func_77655_b("parasiticbeast.purified_blood")
            .func_77637_a(CreativeTabs.field_78035_l)
            .func_77625_d(16);

    // ========== Beast Components ==========
    public static final Item VIRULENT_TISSUE = new Item()
            .setRegistryName("parasiticbeast", "virulent_tissue")
            .func_77655_b("parasiticbeast.virulent_tissue")
            .func_77637_a(CreativeTabs.field_78035_l)
            .func_77625_d(64);
    /**
     * The three tissues follow the same plain-material pattern, and no code in this class links
     * them to the skins or coatings that share their names.
     */
    public static final Item BREACHING_TISSUE = new Item()
            .setRegistryName("parasiticbeast", "breaching_tissue")
            .func_77655_b("parasiticbeast.breaching_tissue")
            .func_77637_a(CreativeTabs.field_78035_l)
            .func_77625_d(64);
    public static final Item BERSERK_TISSUE = new Item()
            .setRegistryName("parasiticbeast", "berserk_tissue")
            .func_77655_b("parasiticbeast.berserk_tissue")
            .func_77637_a(CreativeTabs.field_78035_l)
            .func_77625_d(64);
    
    /**
     * Each skin gets two lowercase strings, a capitalised word and a colour. The first string
     * equals the path its model is bound to in registerModels, as "virulent_skin" does here.
     */
    public static final ItemBeastSkin VIRULENT_SKIN = new ItemBeastSkin("virulent_skin", "virulent", "Virulent", TextFormatting.GREEN);
    public static final ItemBeastSkin BREACHING_SKIN = new ItemBeastSkin("breaching_skin", "breaching", "Breaching", TextFormatting.DARK_BLUE);
    public static final ItemBeastSkin BERSERK_SKIN = new ItemBeastSkin("berserk_skin", "berserk", "Berserk", TextFormatting.RED);
    /**
     * This skin is built through the static factory instead of the four-argument constructor, with
     * only "default_skin", which again matches its model path.
     */
    public static final ItemBeastSkin DEFAULT_SKIN = ItemBeastSkin.createDefaultSkin("default_skin");
    /**
     * The three coatings use the plain-material chain and are registered and modelled the same way
     * the tissues are.
     */
    public static final Item VIRAL_COATING = new Item()
            .setRegistryName("parasiticbeast", "viral_coating")
            .func_77655_b("parasiticbeast.viral_coating")
            .func_77637_a(CreativeTabs.field_78035_l)
            .func_77625_d(64);
    public static final Item BERSERKER_COATING = new Item()
            .setRegistryName("parasiticbeast", "berserker_coating")
            .func_77655_b("parasiticbeast.berserker_coating")
            .func_77637_a(CreativeTabs.field_78035_l)
            .func_77625_d(64);
    public static final Item BREACHER_COATING = new Item()
            .setRegistryName("parasiticbeast", "breacher_coating")
            .func_77655_b("parasiticbeast.breacher_coating")
            .func_77637_a(CreativeTabs.field_78035_l)
            .func_77625_d(64);

    // ========== Phaxels ==========
    public static final ItemPhaxelPickaxe PHAXEL_PICKAXE = new ItemPhaxelPickaxe();
    public static final ItemPhaxelShovel PHAXEL_SHOVEL = new ItemPhaxelShovel();
    public static final ItemPhaxelAxe PHAXEL_AXE = new ItemPhaxelAxe();
    public static final ItemPhaxelHoe PHAXEL_HOE = new ItemPhaxelHoe();
    /**
     * PHAXEL and PAXEL are the only items here whose constructors take a tool material, both
     * DIAMOND. The four phaxel parts above are built with no arguments.
     */
    public static final ItemPhaxel PHAXEL = new ItemPhaxel(Item.ToolMaterial.DIAMOND);
    public static final ItemPaxel PAXEL = new ItemPaxel(Item.ToolMaterial.DIAMOND);

    // ========== Blades ==========
    public static final ItemKnife KNIFE = new ItemKnife();
    public static final ItemBun BUN = new ItemBun();
    
    // ========== Assimilations ==========
    public static final ItemAssimilatedSlider ASSIMILATED_SLIDER = new ItemAssimilatedSlider();

    // ========== Morphed Tentacles ==========
    public static final ItemMorphedSlashingTentacle MORPHED_SLASHING_TENTACLE = new ItemMorphedSlashingTentacle();
    /**
     * The four morphed tentacles are separate classes built with no arguments. registerModels
     * binds them in a different order than registerItems does.
     */
    public static final ItemMorphedSeekingTentacle MORPHED_SEEKING_TENTACLE = new ItemMorphedSeekingTentacle();
    public static final ItemMorphedStabbingTentacle MORPHED_STABBING_TENTACLE = new ItemMorphedStabbingTentacle();
    public static final ItemMorphedTearingTentacle MORPHED_TEARING_TENTACLE = new ItemMorphedTearingTentacle();
    
    // ========== Adaptation Codex ==========
    public static final ItemAdaptationCodex ADAPTATION_CODEX = new ItemAdaptationCodex();
    
    // ========== Advancement Icons ==========
    public static final Item SOMETHING_STIRS_ICON = new Item()
            .setRegistryName("parasiticbeast", "something_stirs_icon")
            .func_77655_b("parasiticbeast.something_stirs_icon")
            .func_77637_a(null)
            .func_77625_d(1);
    
    /**
     * These icon items, like the one above, pass null where the materials pass a creative tab and
     * end their chains with 1. Otherwise they are registered and given models the same way as
     * every other item.
     */
    public static final Item DISTURBANCE_IN_THE_SYSTEM_ICON = new Item()
            .setRegistryName("parasiticbeast", "disturbance_in_the_system_icon")
            .func_77655_b("parasiticbeast.disturbance_in_the_system_icon")
            .func_77637_a(null)
            .func_77625_d(1);
    
    public static final Item TWISTED_BEYOND_RECOGNITION_ICON = new Item()
            .setRegistryName("parasiticbeast", "twisted_beyond_recognition_icon")
            .func_77655_b("parasiticbeast.twisted_beyond_recognition_icon")
            .func_77637_a(null)
            .func_77625_d(1);
    
    public static final Item A_FATE_WORSE_THAN_DEATH_ICON = new Item()
            .setRegistryName("parasiticbeast", "a_fate_worse_than_death_icon")
            .func_77655_b("parasiticbeast.a_fate_worse_than_death_icon")
            .func_77637_a(null)
            .func_77625_d(1);
    
    public static final Item A_NEW_FORM_ICON = new Item()
            .setRegistryName("parasiticbeast", "a_new_form_icon")
            .func_77655_b("parasiticbeast.a_new_form_icon")
            .func_77637_a(null)
            .func_77625_d(1);
    
    public static final Item NAH_ID_ADAPT_ICON = new Item()
            .setRegistryName("parasiticbeast", "nah_id_adapt_icon")
            .func_77655_b("parasiticbeast.nah_id_adapt_icon")
            .func_77637_a(null)
            .func_77625_d(1);
    
    public static final Item SPECIAL_CORPSES_ICON = new Item()
            .setRegistryName("parasiticbeast", "special_corpses_icon")
            .func_77655_b("parasiticbeast.special_corpses_icon")
            .func_77637_a(null)
            .func_77625_d(1);
    
    public static final Item DEATH_TO_ALL_WHO_OPPOSE_THE_HIVE_ICON = new Item()
            .setRegistryName("parasiticbeast", "death_to_all_who_oppose_the_hive_icon")
            .func_77655_b("parasiticbeast.death_to_all_who_oppose_the_hive_icon")
            .func_77637_a(null)
            .func_77625_d(1);

    // ========== Registration ==========
    @SubscribeEvent
    public static void registerItems(RegistryEvent.Register<Item> event) {
        // Each call hands an already-built constant to the item registry. Java initializes the
        // class before this static handler can run, so every field is already set by this point.
        event.getRegistry().register(PARASITE_BRAIN);
        event.getRegistry().register(PARASITE_GUTS);
        event.getRegistry().register(DORMANT_PARASITIC_BLOOD);
        event.getRegistry().register(PARASITIC_BLOOD);
        event.getRegistry().register(PARASITE_SCALE);
        event.getRegistry().register(PARASITE_TISSUE);
        event.getRegistry().register(BLOOD);
        event.getRegistry().register(PURIFIED_BLOOD);
        event.getRegistry().register(VIRULENT_TISSUE);
        event.getRegistry().register(BREACHING_TISSUE);
        event.getRegistry().register(BERSERK_TISSUE);
        event.getRegistry().register(VIRULENT_SKIN);
        event.getRegistry().register(BREACHING_SKIN);
        event.getRegistry().register(BERSERK_SKIN);
        event.getRegistry().register(DEFAULT_SKIN);
        event.getRegistry().register(VIRAL_COATING);
        event.getRegistry().register(BERSERKER_COATING);
        event.getRegistry().register(BREACHER_COATING);
        event.getRegistry().register(PHAXEL_PICKAXE);
        event.getRegistry().register(PHAXEL_SHOVEL);
        event.getRegistry().register(PHAXEL_AXE);
        event.getRegistry().register(PHAXEL_HOE);
        event.getRegistry().register(PHAXEL);
        event.getRegistry().register(PAXEL);
        event.getRegistry().register(KNIFE);
        event.getRegistry().register(BUN);
        event.getRegistry().register(ASSIMILATED_SLIDER);
        event.getRegistry().register(MORPHED_SLASHING_TENTACLE);
        event.getRegistry().register(MORPHED_SEEKING_TENTACLE);
        event.getRegistry().register(MORPHED_STABBING_TENTACLE);
        event.getRegistry().register(MORPHED_TEARING_TENTACLE);
        // ADAPTATION_CODEX is the last of the 32 gameplay items. The eight icon registrations
        // follow, and each of those also needs its own binding in registerModels.
        event.getRegistry().register(ADAPTATION_CODEX);
        
        // Advancement icons
        event.getRegistry().register(SOMETHING_STIRS_ICON);
        // The eight icon registrations here match the eight icon model bindings in registerModels
        // one to one.
        event.getRegistry().register(DISTURBANCE_IN_THE_SYSTEM_ICON);
        event.getRegistry().register(TWISTED_BEYOND_RECOGNITION_ICON);
        event.getRegistry().register(A_FATE_WORSE_THAN_DEATH_ICON);
        event.getRegistry().register(A_NEW_FORM_ICON);
        event.getRegistry().register(NAH_ID_ADAPT_ICON);
        event.getRegistry().register(SPECIAL_CORPSES_ICON);
        event.getRegistry().register(DEATH_TO_ALL_WHO_OPPOSE_THE_HIVE_ICON);
    }
    
    /**
     * Recipes arrive on their own registry event, separate from items. Each call builds a new
     * recipe object, so this class keeps no reference to any of the six.
     */
    @SubscribeEvent
    public static void registerRecipes(RegistryEvent.Register<IRecipe> event) {
        event.getRegistry().register(new RecipePaxel());
        event.getRegistry().register(new RecipePhaxel());
        event.getRegistry().register(new RecipePhaxelFromPaxel());
        event.getRegistry().register(new RecipeKnife());
        event.getRegistry().register(new RecipeBun());
        event.getRegistry().register(new RecipeAssimilatedSlider());
    }
    
    /**
     * This handler is client-only like the tooltip, because ModelLoader and ModelResourceLocation
     * belong to the client. It reads the same static constants that registerItems registered.
     */
    @SubscribeEvent
    @SideOnly(Side.CLIENT)
    public static void registerModels(ModelRegistryEvent event) {
        // Each binding maps metadata 0 of an item to the "inventory" variant of
        // parasiticbeast:<path>. No other metadata value gets a model from this method.
        ModelLoader.setCustomModelResourceLocation(PARASITE_BRAIN, 0,
            new ModelResourceLocation("parasiticbeast:parasite_brain", "inventory"));
        ModelLoader.setCustomModelResourceLocation(PARASITE_GUTS, 0,
            new ModelResourceLocation("parasiticbeast:parasite_guts", "inventory"));
        ModelLoader.setCustomModelResourceLocation(DORMANT_PARASITIC_BLOOD, 0,
            new ModelResourceLocation("parasiticbeast:dormant_parasitic_blood", "inventory"));
        ModelLoader.setCustomModelResourceLocation(PARASITIC_BLOOD, 0,
            new ModelResourceLocation("parasiticbeast:parasitic_blood", "inventory"));
        ModelLoader.setCustomModelResourceLocation(PARASITE_SCALE, 0,
            new ModelResourceLocation("parasiticbeast:parasite_scale", "inventory"));
        ModelLoader.setCustomModelResourceLocation(PARASITE_TISSUE, 0,
            new ModelResourceLocation("parasiticbeast:parasite_tissue", "inventory"));
        // The path used here is the registry path "blood_bottle", not the field name BLOOD. If the
        // two strings drifted apart, the item would not get the model meant for it.
        ModelLoader.setCustomModelResourceLocation(BLOOD, 0,
            new ModelResourceLocation("parasiticbeast:blood_bottle", "inventory"));
        ModelLoader.setCustomModelResourceLocation(PURIFIED_BLOOD, 0,
            new ModelResourceLocation("parasiticbeast:purified_blood", "inventory"));
        ModelLoader.setCustomModelResourceLocation(VIRULENT_TISSUE, 0,
            new ModelResourceLocation("parasiticbeast:virulent_tissue", "inventory"));
        ModelLoader.setCustomModelResourceLocation(BREACHING_TISSUE, 0,
            new ModelResourceLocation("parasiticbeast:breaching_tissue", "inventory"));
        ModelLoader.setCustomModelResourceLocation(BERSERK_TISSUE, 0,
            new ModelResourceLocation("parasiticbeast:berserk_tissue", "inventory"));
        // Skin models follow the first constructor string of each ItemBeastSkin, for example
        // "virulent_skin" for VIRULENT_SKIN.
        ModelLoader.setCustomModelResourceLocation(VIRULENT_SKIN, 0,
            new ModelResourceLocation("parasiticbeast:virulent_skin", "inventory"));
        ModelLoader.setCustomModelResourceLocation(BREACHING_SKIN, 0,
            new ModelResourceLocation("parasiticbeast:breaching_skin", "inventory"));
        ModelLoader.setCustomModelResourceLocation(BERSERK_SKIN, 0,
            new ModelResourceLocation("parasiticbeast:berserk_skin", "inventory"));
        ModelLoader.setCustomModelResourceLocation(DEFAULT_SKIN, 0,
            new ModelResourceLocation("parasiticbeast:default_skin", "inventory"));
        ModelLoader.setCustomModelResourceLocation(VIRAL_COATING, 0,
            new ModelResourceLocation("parasiticbeast:viral_coating", "inventory"));
        ModelLoader.setCustomModelResourceLocation(BERSERKER_COATING, 0,
            new ModelResourceLocation("parasiticbeast:berserker_coating", "inventory"));
        ModelLoader.setCustomModelResourceLocation(BREACHER_COATING, 0,
            new ModelResourceLocation("parasiticbeast:breacher_coating", "inventory"));
        ModelLoader.setCustomModelResourceLocation(PHAXEL_PICKAXE, 0,
            new ModelResourceLocation("parasiticbeast:phaxel_pickaxe", "inventory"));
        ModelLoader.setCustomModelResourceLocation(PHAXEL_SHOVEL, 0,
            new ModelResourceLocation("parasiticbeast:phaxel_shovel", "inventory"));
        ModelLoader.setCustomModelResourceLocation(PHAXEL_AXE, 0,
            new ModelResourceLocation("parasiticbeast:phaxel_axe", "inventory"));
        ModelLoader.setCustomModelResourceLocation(PHAXEL_HOE, 0,
            new ModelResourceLocation("parasiticbeast:phaxel_hoe", "inventory"));
        ModelLoader.setCustomModelResourceLocation(PHAXEL, 0,
            new ModelResourceLocation("parasiticbeast:phaxel", "inventory"));
        ModelLoader.setCustomModelResourceLocation(PAXEL, 0,
            new ModelResourceLocation("parasiticbeast:paxel", "inventory"));
        ModelLoader.setCustomModelResourceLocation(KNIFE, 0,
            new ModelResourceLocation("parasiticbeast:knife", "inventory"));
        ModelLoader.setCustomModelResourceLocation(BUN, 0,
            new ModelResourceLocation("parasiticbeast:bun", "inventory"));
        ModelLoader.setCustomModelResourceLocation(ASSIMILATED_SLIDER, 0,
            new ModelResourceLocation("parasiticbeast:assimilated_slider", "inventory"));
        ModelLoader.setCustomModelResourceLocation(MORPHED_SLASHING_TENTACLE, 0,
            new ModelResourceLocation("parasiticbeast:morphed_slashing_tentacle", "inventory"));
        ModelLoader.setCustomModelResourceLocation(MORPHED_SEEKING_TENTACLE, 0,
            new ModelResourceLocation("parasiticbeast:morphed_seeking_tentacle", "inventory"));
        // Tearing is bound before stabbing, the reverse of registerItems. The order has no effect
        // because each call is keyed by its own item object.
        ModelLoader.setCustomModelResourceLocation(MORPHED_TEARING_TENTACLE, 0,
            new ModelResourceLocation("parasiticbeast:morphed_tearing_tentacle", "inventory"));
        ModelLoader.setCustomModelResourceLocation(MORPHED_STABBING_TENTACLE, 0,
            new ModelResourceLocation("parasiticbeast:morphed_stabbing_tentacle", "inventory"));
        ModelLoader.setCustomModelResourceLocation(ADAPTATION_CODEX, 0,
            new ModelResourceLocation("parasiticbeast:adaptation_codex", "inventory"));
        
        // Advancement icons
        ModelLoader.setCustomModelResourceLocation(SOMETHING_STIRS_ICON, 0,
            new ModelResourceLocation("parasiticbeast:something_stirs_icon", "inventory"));
        // The icon paths here repeat the exact strings given to setRegistryName for each icon
        // above.
        ModelLoader.setCustomModelResourceLocation(DISTURBANCE_IN_THE_SYSTEM_ICON, 0,
            new ModelResourceLocation("parasiticbeast:disturbance_in_the_system_icon", "inventory"));
        ModelLoader.setCustomModelResourceLocation(TWISTED_BEYOND_RECOGNITION_ICON, 0,
            new ModelResourceLocation("parasiticbeast:twisted_beyond_recognition_icon", "inventory"));
        ModelLoader.setCustomModelResourceLocation(A_FATE_WORSE_THAN_DEATH_ICON, 0,
            new ModelResourceLocation("parasiticbeast:a_fate_worse_than_death_icon", "inventory"));
        ModelLoader.setCustomModelResourceLocation(A_NEW_FORM_ICON, 0,
            new ModelResourceLocation("parasiticbeast:a_new_form_icon", "inventory"));
        ModelLoader.setCustomModelResourceLocation(NAH_ID_ADAPT_ICON, 0,
            new ModelResourceLocation("parasiticbeast:nah_id_adapt_icon", "inventory"));
        ModelLoader.setCustomModelResourceLocation(SPECIAL_CORPSES_ICON, 0,
            new ModelResourceLocation("parasiticbeast:special_corpses_icon", "inventory"));
        // This is the last binding. An item added to registerItems needs a matching line here, or
        // this method gives it no inventory model.
        ModelLoader.setCustomModelResourceLocation(DEATH_TO_ALL_WHO_OPPOSE_THE_HIVE_ICON, 0,
            new ModelResourceLocation("parasiticbeast:death_to_all_who_oppose_the_hive_icon", "inventory"));
    }
}
