// Stand-in for Minecraft's StructureKeys (class_7058), not the game's code: the structure key the mod names, with a placeholder id.
package net.minecraft;

public class class_7058 {
    public static final class_5321<class_3195> field_37187 = class_5321.method_29179(class_7924.field_41246, new class_2960("structure_37187"));
}
