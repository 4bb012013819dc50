package com.dhanantry.scapeandrunparasites.util.config;

/**
 * Stand-in for SRP's SRPConfig: the static armour and adaptation settings that ParasiticBeast
 * rewrites by reflection. Left non-final so they can be set; the defaults differ from the mod's targets.
 */
public class SRPConfig {
    // Living armour: per-slot armour values, durability, toughness.
    public static int livingHelm = 4;
    public static int livingChest = 9;
    public static int livingLegs = 7;
    public static int livingBoots = 4;
    public static int livingDura = 40;
    public static float livingToughness = 2.0F;

    /** Damage a living piece must take before it evolves into the sentient one. */
    public static int weapon_livingSentient_DAMAGE_needed = 500000;

    // Living armour adaptation.
    public static int livingDamageCap = 6;
    public static int livingPointCap = 15;
    public static double livingChanceLe = 0.5;
    public static double livingPointReduction = 0.01;

    // Sentient armour: per-slot armour values, durability, toughness.
    public static int sentientHelm = 5;
    public static int sentientChest = 10;
    public static int sentientLegs = 8;
    public static int sentientBoots = 5;
    public static int sentienDura = 60;
    public static float sentientToughness = 3.0F;

    // Sentient armour adaptation.
    public static int sentientDamageCap = 6;
    public static int sentientPointCap = 10;
    public static double sentientChanceLe = 0.5;
    public static double sentientPointReduction = 0.02;
}
