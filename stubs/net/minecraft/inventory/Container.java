package net.minecraft.inventory;

/** Stand-in for Minecraft 1.12.2's Container: the screen a crafting grid reports to. */
public abstract class Container {}
