// Stand-in for Minecraft's MultiplayerWarningScreen (class_4749), not the game's code: a screen that remembers its parent.
package net.minecraft;

public class class_4749 extends class_437 {
    protected final class_437 field_39354;

    public class_4749(class_437 parent) {
        super(class_2561.method_43471("multiplayerWarning.header"));
        this.field_39354 = parent;
    }
}
