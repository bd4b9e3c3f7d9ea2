// Stand-in for Minecraft's BufferBuilderStorage (class_4599), not the game's code: the client's vertex consumer providers.
package net.minecraft;

public class class_4599 {
    private final class_4597.class_4598 field_20958 = new class_4597.class_4598();
    private final class_4597.class_4598 field_20959 = new class_4597.class_4598();
    private final class_4618 field_20961 = new class_4618(this.field_20958);

    public class_4597.class_4598 method_23000() {
        return this.field_20958;
    }

    public class_4597.class_4598 method_23001() {
        return this.field_20959;
    }

    public class_4618 method_23003() {
        return this.field_20961;
    }
}
