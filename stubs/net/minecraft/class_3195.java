// Stand-in for Minecraft's Structure (class_3195), not the game's code: only the type.
package net.minecraft;

public abstract class class_3195 {
}
