// Stand-in for Minecraft's ClampedEntityAttribute (class_1329), not the game's code: an attribute kept between a minimum and a maximum.
package net.minecraft;

public class class_1329 extends class_1320 {
    public class_1329(String translationKey, double fallback, double min, double max) {
        super(translationKey, fallback, min, max);
    }
}
