package net.minecraft.client.util;

/** Stand-in for Minecraft 1.12.2's ITooltipFlag: whether advanced tooltips are on. */
public interface ITooltipFlag {
    /** isAdvanced */
    boolean func_194127_a();

    enum TooltipFlags implements ITooltipFlag {
        NORMAL, ADVANCED;

        @Override
        public boolean func_194127_a() {
            return this == ADVANCED;
        }
    }
}
