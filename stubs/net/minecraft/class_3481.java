// Stand-in for Minecraft's BlockTags (class_3481), not the game's code.
package net.minecraft;

public class class_3481 {
    public static final class_6862<class_2248> field_23063 = class_6862.method_40092(class_5321.method_29180(new class_2960("block")), new class_2960("soul_speed_blocks"));
}
