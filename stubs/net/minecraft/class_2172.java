// Stand-in for Minecraft's CommandSource (class_2172), not the game's code.
package net.minecraft;

public interface class_2172 {
    boolean method_9259(int level);
}
