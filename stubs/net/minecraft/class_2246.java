// Stand-in for Minecraft's Blocks (class_2246), not the game's code: the vanilla blocks the mod names, registered by id.
package net.minecraft;

/**
 * Only these blocks exist, and each is set up with just hardness, resistance and collision,
 * without the sounds and map colours the game's block settings give them.
 */
public class class_2246 {
    public static final class_2248 field_10124 = register("air", new class_2248(s().method_9634()));
    public static final class_2248 field_10340 = register("stone", new class_2248(s().method_9629(1.5F, 6.0F)));
    public static final class_2248 field_9987 = register("bedrock", new class_2248(s().method_9629(-1.0F, 3600000.0F)));
    public static final class_2248 field_10382 = register("water", new class_2404(s().method_9634().method_9632(100.0F)));
    public static final class_2248 field_10036 = register("fire", new class_2358(s().method_9634()));
    public static final class_2248 field_10540 = register("obsidian", new class_2248(s().method_9629(50.0F, 1200.0F)));
    public static final class_2248 field_10033 = register("glass", new class_2248(s().method_9632(0.3F)));
    public static final class_2248 field_10295 = register("ice", new class_2248(s().method_9632(0.5F)));
    public static final class_2248 field_10384 = register("blue_ice", new class_2248(s().method_9632(2.8F)));
    public static final class_2248 field_10477 = register("snow", new class_2248(s().method_9632(0.1F)));
    public static final class_2248 field_10491 = register("snow_block", new class_2248(s().method_9632(0.2F)));
    public static final class_2248 field_10114 = register("soul_sand", new class_2248(s().method_9632(0.5F)));
    public static final class_2248 field_10499 = register("barrier", new class_2248(s().method_9629(-1.0F, 3600000.8F)));
    public static final class_2248 field_10272 = register("red_stained_glass", new class_2248(s().method_9632(0.3F)));

    private static class_4970.class_2251 s() {
        return class_4970.class_2251.method_9637();
    }

    private static class_2248 register(String id, class_2248 block) {
        return class_2378.method_10230(class_7923.field_41175, new class_2960(id), block);
    }
}
