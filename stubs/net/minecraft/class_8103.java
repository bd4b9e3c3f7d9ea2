// Stand-in for Minecraft's DamageTypeTags (class_8103), not the game's code.
package net.minecraft;

public class class_8103 {
    public static final class_6862<class_8110> field_42250 = class_6862.method_40092(class_7924.field_42534, new class_2960("is_fall"));
    public static final class_6862<class_8110> field_42255 = class_6862.method_40092(class_7924.field_42534, new class_2960("always_most_significant_fall"));
}
