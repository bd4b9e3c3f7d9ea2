// Stand-in for Minecraft's HopperScreen (class_488), not the game's code: the screen of a hopper's five slots; its slots are not drawn.
package net.minecraft;

public class class_488 extends class_465<class_1722> {
    public class_488(class_1722 handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
    }
}
