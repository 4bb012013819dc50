/*
 * A stack that forwards each action to its item.
 */
package net.minecraft.item;

import com.google.common.collect.Multimap;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;

/** Stand-in for Minecraft 1.12.2's ItemStack: an item, a count, a damage and an NBT tag. */
public final class ItemStack {
    public static final ItemStack field_190927_a = new ItemStack((Item) null, 0);

    private final Item item;
    private int count;
    private int damage;
    private NBTTagCompound tag;

    public ItemStack(Item item) { this(item, 1); }

    public ItemStack(Item item, int count) { this(item, count, 0); }

    public ItemStack(Item item, int count, int damage) {
        this.item = item;
        this.count = count;
        this.damage = Math.max(0, damage);
    }

    /** isEmpty */
    public boolean func_190926_b() { return this == field_190927_a || item == null || count <= 0; }

    /** getItem: null for an empty stack here, where the host gives its air item. */
    public Item func_77973_b() { return func_190926_b() ? null : item; }

    public int func_190916_E() { return func_190926_b() ? 0 : count; }

    public void func_190920_e(int count) { this.count = count; }

    public void func_190917_f(int n) { count += n; }

    public void func_190918_g(int n) { count -= n; }

    /**
     * Reads the item field directly, so the empty constant throws here, where Minecraft asks the
     * air item.
     */
    public int func_77976_d() { return item.func_77639_j(); }

    public boolean func_77942_o() { return tag != null; }

    @Nullable public NBTTagCompound func_77978_p() { return tag; }

    public void func_77982_d(@Nullable NBTTagCompound tag) { this.tag = tag; }

    public ItemStack func_77946_l() {
        ItemStack copy = new ItemStack(item, count, damage);
        if (tag != null) copy.tag = tag.func_74737_b();
        return copy;
    }

    /** isItemEqual: same item and damage. */
    public boolean func_77969_a(ItemStack other) { return !other.func_190926_b() && item == other.item && damage == other.damage; }

    public static boolean func_77970_a(ItemStack a, ItemStack b) {
        return a.tag == null ? b.tag == null : a.tag.equals(b.tag);
    }

    /** areItemStacksEqual: same item, count, damage and tag, or both empty. */
    public static boolean func_77989_b(ItemStack a, ItemStack b) {
        if (a.func_190926_b() || b.func_190926_b()) return a.func_190926_b() && b.func_190926_b();
        return a.func_77969_a(b) && a.count == b.count && func_77970_a(a, b);
    }

    public int func_77958_k() { return item.func_77612_l(); }

    /**
     * There is no Unbreakable tag check here, unlike Minecraft.
     */
    public boolean func_77984_f() { return !func_190926_b() && item.func_77612_l() > 0; }

    public boolean func_77951_h() { return func_77984_f() && damage > 0; }

    public int func_77952_i() { return damage; }

    public void func_77964_b(int damage) { this.damage = Math.max(0, damage); }

    /** damageItem: past its max damage the stack breaks (shrinks by one). */
    public void func_77972_a(int amount, EntityLivingBase entity) {
        // Unlike Minecraft, damage lands even for creative players and ignores Unbreaking, and a
        // break shows no animation.
        if (!func_77984_f()) return;
        damage += amount;
        if (damage > func_77958_k()) {
            func_190918_g(1);
            damage = 0;
        }
    }

    public float func_150997_a(IBlockState state) { return item.func_150893_a(this, state); }

    public int func_77988_m() { return item.func_77626_a(this); }

    /** hitEntity */
    public void func_77961_a(EntityLivingBase target, EntityPlayer player) { item.func_77644_a(this, target, player); }

    /** onBlockDestroyed */
    public void func_179548_a(World world, IBlockState state, BlockPos pos, EntityPlayer player) {
        item.func_179218_a(this, world, state, pos, player);
    }

    /** useItemRightClick */
    public ActionResult<ItemStack> func_77957_a(World world, EntityPlayer player, EnumHand hand) {
        return item.func_77659_a(world, player, hand);
    }

    /** onItemUse */
    public EnumActionResult func_179546_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing side,
                                          float hitX, float hitY, float hitZ) {
        return item.func_180614_a(player, world, pos, hand, side, hitX, hitY, hitZ);
    }

    /** onPlayerStoppedUsing */
    public void func_77974_b(World world, EntityLivingBase entity, int timeLeft) { item.func_77615_a(this, world, entity, timeLeft); }

    /**
     * An AttributeModifiers list in the tag is ignored here; Minecraft reads it in place of the
     * item's modifiers.
     */
    public Multimap<String, AttributeModifier> getAttributeModifiers(EntityEquipmentSlot slot) {
        return item.getAttributeModifiers(slot, this);
    }

    /** getDisplayName */
    public String func_82833_r() { return item.func_77653_i(this); }

    /**
     * getTooltip: the name, the item's own lines, the attribute lines unless bit 2 of HideFlags
     * hides them (a tool's own damage and speed with the player's base added), then whatever
     * ItemTooltipEvent handlers add.
     */
    public List<String> func_82840_a(@Nullable EntityPlayer player, ITooltipFlag flag) {
        List<String> tooltip = new ArrayList<>();
        // Lines are plain: no custom name, enchantments, lore or translated slot names, unlike
        // Minecraft's.
        tooltip.add(func_82833_r());
        item.func_77624_a(this, player == null ? null : player.field_70170_p, tooltip, flag);
        if (tag == null || (tag.func_74762_e("HideFlags") & 2) == 0) {
            for (EntityEquipmentSlot slot : EntityEquipmentSlot.values()) {
                Multimap<String, AttributeModifier> modifiers = getAttributeModifiers(slot);
                if (modifiers.isEmpty()) continue;
                tooltip.add("When in " + slot + ":");
                for (Map.Entry<String, AttributeModifier> e : modifiers.entries()) {
                    UUID id = e.getValue().func_111167_a();
                    IAttribute base = id.equals(Item.field_111210_e) ? SharedMonsterAttributes.field_111264_e
                            : id.equals(Item.field_185050_h) ? SharedMonsterAttributes.field_188790_f : null;
                    double amount = e.getValue().func_111164_d() + (player != null && base != null ? player.func_110148_a(base).func_111125_b() : 0);
                    tooltip.add(" " + amount + " " + e.getKey());
                }
            }
        }
        MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(this, player, tooltip, flag));
        return tooltip;
    }

    @Override
    public String toString() {
        return func_190916_E() + "x" + item;
    }
}
