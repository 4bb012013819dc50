package net.minecraft.nbt;

/** Stand-in for Minecraft 1.12.2's NBTBase: a value in an NBT tree. */
public abstract class NBTBase {
    /** copy */
    public abstract NBTBase func_74737_b();
}
