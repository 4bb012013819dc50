package net.minecraft.creativetab;

/** Stand-in for Minecraft 1.12.2's CreativeTabs: the creative inventory tabs. */
public class CreativeTabs {
    public static final CreativeTabs field_78026_f = new CreativeTabs("misc");
    public static final CreativeTabs field_78035_l = new CreativeTabs("materials");
    public static final CreativeTabs field_78037_j = new CreativeTabs("combat");
    public static final CreativeTabs field_78040_i = new CreativeTabs("tools");

    private final String label;

    /**
     * Not registered in a tab array, unlike Minecraft's tabs.
     */
    public CreativeTabs(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return label;
    }
}
