// Stand-in for Minecraft's FluidBlock (class_2404), not the game's code: a fluid source block and its level property.
package net.minecraft;

public class class_2404 extends class_2248 {
    public static final class_2758 field_11278 = class_2758.method_11867("level", 0, 15);

    public class_2404(class_2251 settings) {
        super(settings);
    }
}
