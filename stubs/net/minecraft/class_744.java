// Stand-in for Minecraft's Input (class_744), not the game's code: the movement keys held this tick.
package net.minecraft;

public class class_744 {
    public boolean field_3904;
}
