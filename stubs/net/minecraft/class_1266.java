// Stand-in for Minecraft's LocalDifficulty (class_1266), not the game's code: only the type.
package net.minecraft;

public class class_1266 {
}
