// Stand-in for Minecraft's MinecraftClient (class_310), not the game's code: the one client, its player, world, options and screen.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public class class_310 extends class_4093<Runnable> implements class_3678 {
    private static class_310 field_1700;
    @Nullable
    public class_746 field_1724;
    @Nullable
    public class_638 field_1687;
    @Nullable
    public class_437 field_1755;
    public final class_315 field_1690 = new class_315();
    public final class_327 field_1772 = new class_327();
    public final class_702 field_1713 = new class_702();
    /**
     * The window keeps a fixed 427 by 240 size here, while the game's window follows the actual
     * display.
     */
    private final class_1041 field_1704 = new class_1041(427, 240);
    private final class_918 field_1742 = new class_918();
    private final class_898 field_1731 = new class_898();
    private final class_4599 field_20909 = new class_4599();
    public final class_329 field_1705 = new class_329(this, field_1742);
    private final class_317 field_1728 = new class_317();

    public class_310() {
        super("Client");
        field_1700 = this;
    }

    public static class_310 method_1551() {
        return field_1700;
    }

    /**
     * The old screen is not told it is being removed, and a dead player gets no death screen,
     * though the game does both.
     */
    public void method_1507(@Nullable class_437 screen) {
        if (screen == null && this.field_1687 == null) {
            screen = new class_442();
        }
        this.field_1755 = screen;
        if (screen != null) {
            screen.method_25423(this, this.field_1704.method_4486(), this.field_1704.method_4502());
        }
    }

    public void method_18099() {
        this.field_1687 = null;
        this.field_1724 = null;
        method_1507(new class_424(class_2561.method_43471("menu.savingLevel")));
    }

    public boolean method_27022(class_1297 entity) {
        return entity.method_5851();
    }

    public float method_1488() {
        return this.field_1728.field_1970;
    }

    public class_3695 method_16011() {
        return class_3694.field_16280;
    }

    public class_1041 method_22683() {
        return this.field_1704;
    }

    public class_918 method_1480() {
        return this.field_1742;
    }

    public class_898 method_1561() {
        return this.field_1731;
    }

    public class_4599 method_22940() {
        return this.field_20909;
    }
}
