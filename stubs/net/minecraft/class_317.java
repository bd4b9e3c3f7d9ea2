// Stand-in for Minecraft's RenderTickCounter (class_317), not the game's code: the partial tick of the frame.
package net.minecraft;

public class class_317 {
    public float field_1970;
}
