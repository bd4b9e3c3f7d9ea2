// Stand-in for Minecraft's GenericContainerScreenHandler (class_1707), not the game's code: rows of nine slots over an inventory (the stand-in keeps no slots).
package net.minecraft;

public class class_1707 extends class_1703 {
    public class_1707(class_3917<?> type, int syncId, class_1661 playerInventory, class_1263 inventory, int rows) {
        // The game also throws when the inventory holds fewer than rows times nine slots.
        super(type, syncId);
    }

    public static class_1707 method_19245(int syncId, class_1661 playerInventory, class_1263 inventory) {
        return new class_1707(class_3917.field_17326, syncId, playerInventory, inventory, 3);
    }
}
