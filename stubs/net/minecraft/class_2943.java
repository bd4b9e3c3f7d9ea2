// Stand-in for Minecraft's TrackedDataHandlerRegistry (class_2943), not the game's code.
package net.minecraft;

import java.util.OptionalInt;

public class class_2943 {
    public static final class_2941<OptionalInt> field_17910 = new class_2941<>() {};
}
