// Stand-in for Minecraft's ItemTags (class_3489), not the game's code.
package net.minecraft;

public class class_3489 {
    public static final class_6862<class_1792> field_23212 = of("logs_that_burn");
    public static final class_6862<class_1792> field_42616 = of("smelts_to_glass");

    private static class_6862<class_1792> of(String id) {
        return class_6862.method_40092(class_5321.method_29180(new class_2960("item")), new class_2960(id));
    }
}
