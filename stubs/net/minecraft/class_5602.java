// Stand-in for Minecraft's EntityModelLayers (class_5602), not the game's code: the vanilla model layer ids the mod names.
package net.minecraft;

public class class_5602 {
    public static final class_5601 field_27669 = new class_5601(new class_2960("tropical_fish_large"), "main");
}
