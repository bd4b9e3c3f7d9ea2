// Stand-in for Minecraft's LifecycledResourceManager (class_6860), not the game's code.
package net.minecraft;

public interface class_6860 extends class_3300, AutoCloseable {
    @Override
    void close();
}
