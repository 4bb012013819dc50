package net.minecraft.client.settings;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.input.Keyboard;

/** Stand-in for Minecraft 1.12.2's KeyBinding: a named key and its presses not yet read. */
public class KeyBinding {
    private static final List<KeyBinding> ALL = new ArrayList<>();

    private final String description;
    private final String category;
    private final int keyCode;
    private int pressTime;

    public KeyBinding(String description, int keyCode, String category) {
        this.description = description;
        this.keyCode = keyCode;
        this.category = category;
        ALL.add(this);
    }

    /** onTick: one more press to read. */
    public static void func_74507_a(int keyCode) {
        for (KeyBinding binding : ALL) if (binding.keyCode == keyCode) binding.pressTime++;
    }

    /** isPressed: reads one press. */
    public boolean func_151468_f() {
        if (pressTime == 0) return false;
        pressTime--;
        return true;
    }

    public String func_151464_g() { return description; }

    public String getDisplayName() { return Keyboard.getKeyName(keyCode); }
}
