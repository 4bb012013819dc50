package org.lwjgl.input;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.Queue;
import java.util.Set;

/**
 * Stand-in for LWJGL 2's Keyboard, which needs a native display: it answers from the keys the host
 * side marks with setKeyDown, and queues those changes as the keyboard events the client reads.
 */
public class Keyboard {
    public static final int KEY_LCONTROL = 29;
    public static final int KEY_V = 47;
    public static final int KEY_B = 48;
    public static final int KEY_RCONTROL = 157;

    private static final Set<Integer> held = new HashSet<>();
    private static final Queue<int[]> events = new ArrayDeque<>();
    private static int[] event;

    public static boolean isKeyDown(int key) { return held.contains(key); }

    /** The key's name, from the KEY_ constants. */
    public static String getKeyName(int key) {
        for (Field field : Keyboard.class.getFields()) {
            try {
                if (field.getName().startsWith("KEY_") && field.getInt(null) == key) return field.getName().substring(4);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return null;
    }

    /** Moves to the next queued key event; false when none is left. */
    public static boolean next() {
        event = events.poll();
        return event != null;
    }

    public static int getEventKey() { return event[0]; }

    public static boolean getEventKeyState() { return event[1] != 0; }

    /** The host side: a key goes down or up. */
    public static void setKeyDown(int key, boolean down) {
        if (down) held.add(key);
        else held.remove(key);
        events.add(new int[] {key, down ? 1 : 0});
    }
}
