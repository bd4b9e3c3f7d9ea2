// Stand-in for Minecraft's AbstractInventoryScreen (class_485), not the game's code: a handled screen for an inventory.
package net.minecraft;

public abstract class class_485<T extends class_1703> extends class_465<T> {
    public class_485(T screenHandler, class_1661 playerInventory, class_2561 text) {
        super(screenHandler, playerInventory, text);
    }
}
