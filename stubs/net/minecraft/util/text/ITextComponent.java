package net.minecraft.util.text;

/** Stand-in for Minecraft 1.12.2's ITextComponent: a chat text. */
public interface ITextComponent {
    /** getUnformattedText: the text with its formatting codes. */
    String func_150260_c();
}
