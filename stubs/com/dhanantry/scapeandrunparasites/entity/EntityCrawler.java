package com.dhanantry.scapeandrunparasites.entity;

import net.minecraft.world.World;

/** Stand-in for SRP's EntityCrawler: a parasite registered as srparasites:crawler. */
public class EntityCrawler extends EntityParasiteBase {
    public EntityCrawler(World world) {
        super(world);
    }
}
