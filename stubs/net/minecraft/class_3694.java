// Stand-in for Minecraft's DummyProfiler (class_3694), not the game's code: the profiler that records nothing.
package net.minecraft;

public class class_3694 implements class_3695 {
    public static final class_3694 field_16280 = new class_3694();
}
