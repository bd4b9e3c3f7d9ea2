// Stand-in for Minecraft's SoundEvents (class_3417), not the game's code: the vanilla sounds the mod names, with placeholder ids.
package net.minecraft;

public class class_3417 {
    public static final class_3414 field_14833 = of("14833");
    public static final class_3414 field_14865 = of("14865");
    public static final class_3414 field_14891 = of("14891");
    public static final class_3414 field_14917 = of("14917");
    public static final class_3414 field_14956 = of("14956");
    public static final class_3414 field_14959 = of("14959");
    public static final class_3414 field_14967 = of("14967");
    public static final class_3414 field_14993 = of("14993");
    public static final class_3414 field_15006 = of("15006");
    public static final class_3414 field_15045 = of("15045");
    public static final class_3414 field_15152 = of("15152");
    public static final class_3414 field_15175 = of("15175");
    public static final class_3414 field_15233 = of("15233");
    public static final class_3414 field_23116 = of("23116");

    private static class_3414 of(String n) {
        // Ids here come from the field number, not the game's sound ids, and are never registered.
        return class_3414.method_47908(new class_2960("sound_" + n));
    }
}
