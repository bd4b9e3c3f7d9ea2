// Stand-in for Minecraft's WindowEventHandler (class_3678), not the game's code: a type only.
package net.minecraft;

public interface class_3678 {
}
