// Stand-in for Minecraft's ParticleTypes (class_2398), not the game's code: the vanilla particle types the mod names (not registered).
package net.minecraft;

public class class_2398 {
    public static final class_2400 field_11201 = new class_2400(false);
    public static final class_2400 field_11205 = new class_2400(false);
    public static final class_2400 field_11207 = new class_2400(false);
    public static final class_2400 field_11211 = new class_2400(false);
    public static final class_2396<class_2388> field_11217 = new class_2396<>(false);
    public static final class_2396<class_2390> field_11212 = new class_2396<>(false);
    public static final class_2400 field_11240 = new class_2400(false);
    public static final class_2400 field_11248 = new class_2400(false);
    public static final class_2400 field_17431 = new class_2400(false);
    public static final class_2400 field_17741 = new class_2400(false);
    public static final class_2400 field_27783 = new class_2400(false);
    public static final class_2400 field_28013 = new class_2400(false);
}
