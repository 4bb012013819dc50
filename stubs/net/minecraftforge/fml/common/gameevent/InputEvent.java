package net.minecraftforge.fml.common.gameevent;

import net.minecraftforge.fml.common.eventhandler.Event;

/** Stand-in for Forge's InputEvent: posted on the client after input. */
public class InputEvent extends Event {
    public static class KeyInputEvent extends InputEvent {}
}
