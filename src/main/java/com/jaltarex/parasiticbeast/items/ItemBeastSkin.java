package com.jaltarex.parasiticbeast.items;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;

/**
 * Beast Skin — a material naming one skin. It keeps the skin's key and shows the skin's display
 * name, in the skin's colour, in its tooltip. The default skin is the one whose key is "default".
 */
public class ItemBeastSkin extends Item {

    private final String skinKey;
    private final String displayName;
    private final TextFormatting colour;

    public ItemBeastSkin(String registryPath, String skinKey, String displayName, TextFormatting colour) {
        this.skinKey = skinKey;
        this.displayName = displayName;
        this.colour = colour;
        setRegistryName("parasiticbeast", registryPath);
        func_77655_b("parasiticbeast." + registryPath);
        func_77637_a(CreativeTabs.field_78035_l);
        func_77625_d(64);
    }

    /** Builds the default skin: key "default", shown as "Default" in gray. */
    public static ItemBeastSkin createDefaultSkin(String registryPath) {
        return new ItemBeastSkin(registryPath, "default", "Default", TextFormatting.GRAY);
    }

    public String getSkinKey() {
        return skinKey;
    }

    @Override
    public void func_77624_a(ItemStack stack, @Nullable World worldIn,
                               List<String> tooltip, ITooltipFlag flagIn) {
        super.func_77624_a(stack, worldIn, tooltip, flagIn);
        tooltip.add(colour + displayName);
    }
}
