// Stand-in for Minecraft's Items (class_1802), not the game's code: the vanilla items the mod names, registered by id.
package net.minecraft;

/**
 * Registers only these items. Stone, cobblestone, deepslate and cobbled deepslate are plain items
 * here, though they are block items in the game.
 */
public class class_1802 {
    public static final class_1792 field_8162 = register("air", new class_1747(class_2246.field_10124, new class_1792.class_1793()));
    public static final class_1792 field_20391 = register("stone", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_20412 = register("cobblestone", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_28866 = register("deepslate", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_29025 = register("cobbled_deepslate", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8153 = register("feather", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8229 = register("bread", new class_1792(new class_1792.class_1793()));

    public static final class_1792 field_8477 = register("diamond", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8687 = register("emerald", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_33400 = register("raw_iron", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8620 = register("iron_ingot", new class_1792(new class_1792.class_1793()));

    private static class_1792 register(String id, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, new class_2960(id), item);
    }
}
