package net.minecraftforge.fml.common.event;

/** Stand-in for Forge's FMLInitializationEvent: the second lifecycle step. */
public class FMLInitializationEvent {}
