// Stand-in for Minecraft's EntityData (class_1315), not the game's code.
package net.minecraft;

public interface class_1315 {
}
