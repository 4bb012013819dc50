package net.minecraft.client.particle;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft 1.12.2's ParticleManager: keeps the particles added, where they can be read. */
public class ParticleManager {
    public final List<Particle> particles = new ArrayList<>();

    /** addEffect */
    public void func_78873_a(Particle particle) {
        particles.add(particle);
    }
}
