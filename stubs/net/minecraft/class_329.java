// Stand-in for Minecraft's InGameHud (class_329), not the game's code: takes the window size when rendered; draws nothing.
package net.minecraft;

public class class_329 {
    private final class_310 field_2035;
    private final class_918 field_2024;
    private class_1799 field_2031 = class_1799.field_8037;
    private int field_2011;
    private int field_2029;

    public class_329(class_310 client, class_918 itemRenderer) {
        this.field_2035 = client;
        this.field_2024 = itemRenderer;
    }

    public void method_1753(class_332 context, float tickDelta) {
        this.field_2011 = context.method_51421();
        this.field_2029 = context.method_51443();
    }

    public class_327 method_1756() {
        return this.field_2035.field_1772;
    }
}
