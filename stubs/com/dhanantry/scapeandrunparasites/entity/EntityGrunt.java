package com.dhanantry.scapeandrunparasites.entity;

import net.minecraft.world.World;

/** Stand-in for SRP's EntityGrunt: a parasite registered as srparasites:grunt. */
public class EntityGrunt extends EntityParasiteBase {
    public EntityGrunt(World world) {
        super(world);
    }
}
