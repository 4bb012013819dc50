package net.minecraft.item;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.registry.RegistryNamespaced;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.IForgeRegistryEntry;

/** Stand-in for Minecraft 1.12.2's Item with Forge's hooks: an item's settings and the callbacks the host makes. */
public class Item extends IForgeRegistryEntry.Impl<Item> {
    public static final RegistryNamespaced<ResourceLocation, Item> field_150901_e = (ForgeRegistry<Item>) ForgeRegistries.ITEMS;
    /** ATTACK_DAMAGE_MODIFIER and ATTACK_SPEED_MODIFIER: a tool's own, shown in tooltips with the player's base added. */
    protected static final UUID field_111210_e = UUID.fromString("D582CC6E-2123-42A6-94C9-021EAF0CC22F");
    /**
     * This UUID and the one above differ from vanilla's values.
     */
    protected static final UUID field_185050_h = UUID.fromString("7D76C5B2-2311-45A5-82BA-CDF5864FB0FE");
    protected static final Random field_77697_d = new Random();

    protected int field_77777_bU = 64;
    private int maxDamage;
    private CreativeTabs tab;
    private String translationKey = "";
    /**
     * Vanilla's constructor adds lefthanded and cooldown getters, and its setMaxDamage adds
     * damaged and damage getters; here only func_185043_a fills this map.
     */
    private final Map<ResourceLocation, IItemPropertyGetter> properties = new HashMap<>();
    private final Map<String, Integer> toolClasses = new HashMap<>();

    /** setTranslationKey */
    public Item func_77655_b(String key) { translationKey = key; return this; }

    /** getTranslationKey */
    public String func_77658_a() { return "item." + translationKey; }

    /** getItemStackDisplayName */
    public String func_77653_i(ItemStack stack) { return I18n.func_135052_a(func_77658_a() + ".name").trim(); }

    /** setCreativeTab */
    public Item func_77637_a(@Nullable CreativeTabs tab) { this.tab = tab; return this; }

    /** setMaxStackSize */
    public Item func_77625_d(int size) { field_77777_bU = size; return this; }

    /** getItemStackLimit */
    public int func_77639_j() { return field_77777_bU; }

    /** setMaxDamage */
    public Item func_77656_e(int damage) { maxDamage = damage; return this; }

    /** getMaxDamage */
    public int func_77612_l() { return maxDamage; }

    /** addPropertyOverride */
    public void func_185043_a(ResourceLocation key, IItemPropertyGetter getter) { properties.put(key, getter); }

    /** addInformation */
    public void func_77624_a(ItemStack stack, @Nullable World world, List<String> tooltip, ITooltipFlag flag) {}

    /** hitEntity */
    public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) { return false; }

    /** getDestroySpeed */
    public float func_150893_a(ItemStack stack, IBlockState state) { return 1.0F; }

    /** canHarvestBlock */
    public boolean func_150897_b(IBlockState state) { return false; }

    /** onBlockDestroyed */
    public boolean func_179218_a(ItemStack stack, World world, IBlockState state, BlockPos pos, EntityLivingBase entity) { return false; }

    /** onItemRightClick */
    public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
        return new ActionResult<>(EnumActionResult.PASS, player.func_184586_b(hand));
    }

    /** onItemUse */
    public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing facing,
                                          float hitX, float hitY, float hitZ) {
        return EnumActionResult.PASS;
    }

    /** getItemUseAction */
    public EnumAction func_77661_b(ItemStack stack) { return EnumAction.NONE; }

    /** getMaxItemUseDuration */
    public int func_77626_a(ItemStack stack) { return 0; }

    public void onUsingTick(ItemStack stack, EntityLivingBase entity, int count) {}

    /** onPlayerStoppedUsing */
    public void func_77615_a(ItemStack stack, World world, EntityLivingBase entity, int timeLeft) {}

    /** isFull3D */
    public boolean func_77662_d() { return false; }

    /** getItemEnchantability */
    public int func_77619_b() { return 0; }

    /**
     * Forge also requires that repair was not turned off by setNoRepair, and for items with
     * subtypes a stack size of 1.
     */
    public boolean isRepairable() { return maxDamage > 0; }

    public Multimap<String, AttributeModifier> getAttributeModifiers(EntityEquipmentSlot slot, ItemStack stack) {
        return HashMultimap.create();
    }

    /**
     * Forge removes the tool class for a negative level; here it is stored, and getHarvestLevel
     * returns it.
     */
    public void setHarvestLevel(String toolClass, int level) { toolClasses.put(toolClass, level); }

    public Set<String> getToolClasses(ItemStack stack) { return toolClasses.keySet(); }

    public int getHarvestLevel(ItemStack stack, String toolClass, @Nullable EntityPlayer player, @Nullable IBlockState state) {
        Integer level = toolClasses.get(toolClass);
        return level == null ? -1 : level;
    }

    @Override
    public String toString() {
        return String.valueOf(getRegistryName());
    }

    /** Stand-in for Item.ToolMaterial: a tool tier's numbers. */
    public enum ToolMaterial {
        DIAMOND(3, 1561, 8.0F, 3.0F, 10);

        private final int harvestLevel, maxUses, enchantability;
        private final float efficiency, attackDamage;

        ToolMaterial(int harvestLevel, int maxUses, float efficiency, float attackDamage, int enchantability) {
            this.harvestLevel = harvestLevel;
            this.maxUses = maxUses;
            this.efficiency = efficiency;
            this.attackDamage = attackDamage;
            this.enchantability = enchantability;
        }

        public int func_77997_a() { return maxUses; }

        public float func_77998_b() { return efficiency; }

        public float func_78000_c() { return attackDamage; }

        public int func_77996_d() { return harvestLevel; }

        public int func_77995_e() { return enchantability; }
    }
}
