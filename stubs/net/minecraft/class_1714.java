// Stand-in for Minecraft's CraftingScreenHandler (class_1714), not the game's code: a 3x3 crafting grid bound to a place.
package net.minecraft;

public class class_1714 extends class_1703 {
    public class_1714(int syncId, class_1661 playerInventory, class_3914 context) {
        // No slots are added in this stub; the game adds the result, the grid and the player's
        // slots.
        super(class_3917.field_17333, syncId);
    }
}
