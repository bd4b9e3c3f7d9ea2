// Stand-in for Minecraft's WorldView (class_4538), not the game's code.
package net.minecraft;

public interface class_4538 extends class_1922 {
    boolean method_8608();

    boolean method_8606(class_1297 entity);
}
