// Stand-in for Minecraft's ClientWorld (class_638), not the game's code: the client's copy of a world.
package net.minecraft;

public class class_638 extends class_1937 {
    private final class_634 field_3727;

    public class_638(class_634 networkHandler, class_5321<class_1937> registryRef) {
        super(true, null, registryRef);
        this.field_3727 = networkHandler;
    }
}
