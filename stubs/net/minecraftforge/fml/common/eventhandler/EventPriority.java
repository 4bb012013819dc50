package net.minecraftforge.fml.common.eventhandler;

/** Stand-in for Forge's EventPriority: handler order on the bus, HIGHEST called first. */
public enum EventPriority {
    HIGHEST, HIGH, NORMAL, LOW, LOWEST
}
