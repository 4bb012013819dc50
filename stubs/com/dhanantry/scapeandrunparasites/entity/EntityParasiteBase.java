package com.dhanantry.scapeandrunparasites.entity;

import net.minecraft.entity.EntityLiving;
import net.minecraft.world.World;

/** Stand-in for SRP's EntityParasiteBase: the common parasite mob, carrying a skin variant. */
public abstract class EntityParasiteBase extends EntityLiving {
    private int skin;

    public EntityParasiteBase(World world) {
        super(world);
    }

    public int getSkin() { return skin; }

    public void setSkin(int skin) { this.skin = skin; }
}
