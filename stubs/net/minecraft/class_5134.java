// Stand-in for Minecraft's EntityAttributes (class_5134), not the game's code: the attributes the mod uses, with vanilla defaults and bounds.
package net.minecraft;

public class class_5134 {
    public static final class_1320 field_23716 = new class_1329("attribute.name.generic.max_health", 20.0, 1.0, 1024.0);
    public static final class_1320 field_23717 = new class_1329("attribute.name.generic.follow_range", 32.0, 0.0, 2048.0);
    public static final class_1320 field_23718 = new class_1329("attribute.name.generic.knockback_resistance", 0.0, 0.0, 1.0);
    public static final class_1320 field_23719 = new class_1329("attribute.name.generic.movement_speed", 0.7, 0.0, 1024.0);
    public static final class_1320 field_23721 = new class_1329("attribute.name.generic.attack_damage", 2.0, 0.0, 2048.0);
    public static final class_1320 field_23722 = new class_1329("attribute.name.generic.attack_knockback", 0.0, 0.0, 5.0);
    public static final class_1320 field_23723 = new class_1329("attribute.name.generic.attack_speed", 4.0, 0.0, 1024.0);
    public static final class_1320 field_23727 = new class_1329("attribute.name.zombie.spawn_reinforcements", 0.0, 0.0, 1.0);
}
