// Stand-in for Minecraft's GameRenderer (class_757), not the game's code: the field-of-view multipliers.
package net.minecraft;

public class class_757 {
    private float field_3999 = 1.0F;
    private float field_4019 = 1.0F;
}
