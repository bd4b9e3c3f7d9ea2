// Stand-in for Minecraft's BlockEntityRendererFactory (class_5614), not the game's code: makes a block entity renderer.
package net.minecraft;

@FunctionalInterface
public interface class_5614<T extends class_2586> {
    class_827<T> create(class_5615 ctx);

    class class_5615 {
    }
}
