// Stand-in for Minecraft's GenericContainerScreen (class_476), not the game's code: the screen of a chest-like container; its slots are not drawn.
package net.minecraft;

public class class_476 extends class_465<class_1707> {
    public class_476(class_1707 handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
    }
}
