// Stand-in for Minecraft's Registries (class_7923), not the game's code: the game registries the mod reads and registers into, empty until filled.
package net.minecraft;

public class class_7923 {
    public static final class_7922<class_1792> field_41178 = new class_7922<>("air");
    public static final class_7922<class_2248> field_41175 = new class_7922<>("air");
    public static final class_7922<class_1299<?>> field_41177 = new class_7922<>("pig");
    public static final class_7922<class_4140<?>> field_41129 = new class_7922<>("dummy");
    public static final class_2378<class_1291> field_41174 = new class_2378<>();
    public static final class_2378<class_1887> field_41176 = new class_2378<>();
    public static final class_2378<class_2396<?>> field_41180 = new class_2378<>();
    public static final class_2378<class_3414> field_41172 = new class_2378<>();
    public static final class_2378<class_2591<?>> field_41181 = new class_2378<>();
    public static final class_2378<class_3917<?>> field_41187 = new class_2378<>();
    public static final class_2378<class_1761> field_44687 = new class_2378<>();
    public static final class_2378<class_1320> field_41190 = new class_2378<>();
    public static final class_2378<class_1865<?>> field_41189 = new class_2378<>();

    static {
        // As the game's bootstrap does, the vanilla recipe serializers register as their registry is made.
        java.util.Objects.requireNonNull(class_1865.field_9042);
    }
}
