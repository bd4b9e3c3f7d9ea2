// Stand-in for Minecraft's GameEvent (class_5712), not the game's code: the vanilla game events the mod names (nothing listens).
package net.minecraft;

public class class_5712 {
    public static final class_5712 field_28164 = new class_5712();
    public static final class_5712 field_28733 = new class_5712();
}
