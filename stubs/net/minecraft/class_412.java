// Stand-in for Minecraft's ConnectScreen (class_412), not the game's code: shown while connecting; opens no connection.
package net.minecraft;

public class class_412 extends class_437 {
    private final class_437 field_2412;

    private class_412(class_437 parent) {
        super(class_2561.method_43471("connect.connecting"));
        this.field_2412 = parent;
    }

    public static void method_36877(class_437 screen, class_310 client, class_639 address, class_642 info, boolean quickPlay) {
        client.method_18099();
        client.method_1507(new class_412(screen));
    }
}
