package net.minecraftforge.fml.common.event;

/** Stand-in for Forge's FMLPostInitializationEvent: the last lifecycle step. */
public class FMLPostInitializationEvent {}
