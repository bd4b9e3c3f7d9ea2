// Stand-in for Minecraft's SelectWorldScreen (class_526), not the game's code: a screen that remembers its parent.
package net.minecraft;

public class class_526 extends class_437 {
    protected final class_437 field_3221;

    public class_526(class_437 parent) {
        super(class_2561.method_43471("selectWorld.title"));
        this.field_3221 = parent;
    }
}
