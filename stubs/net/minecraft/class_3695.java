// Stand-in for Minecraft's Profiler (class_3695), not the game's code: measures nothing.
package net.minecraft;

public interface class_3695 {
    default void method_15396(String location) {
    }

    default void method_15407() {
    }
}
