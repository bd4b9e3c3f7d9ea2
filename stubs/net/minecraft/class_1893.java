// Stand-in for Minecraft's Enchantments (class_1893), not the game's code: the vanilla enchantments the mod names, registered by id.
package net.minecraft;

public class class_1893 {
    public static final class_1887 field_9113 = class_2378.method_10230(class_7923.field_41176, new class_2960("binding_curse"), new class_1887());
}
