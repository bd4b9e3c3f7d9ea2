// Stand-in for Minecraft's HopperScreenHandler (class_1722), not the game's code: five slots over an inventory, then the player's 27 inventory and 9 hotbar slots, with the game's shift-click between them.
package net.minecraft;

public class class_1722 extends class_1703 {
    public class_1722(int syncId, class_1661 playerInventory) {
        this(syncId, playerInventory, new class_1277(5));
    }

    public class_1722(int syncId, class_1661 playerInventory, class_1263 inventory) {
        // No size check in this stub; the game throws when the inventory has fewer than five
        // slots.
        super(class_3917.field_17335, syncId);
        for (int i = 0; i < 5; i++) method_7621(new class_1735(inventory, i, 0, 0));
        for (int i = 9; i < 36; i++) method_7621(new class_1735(playerInventory, i, 0, 0));
        for (int i = 0; i < 9; i++) method_7621(new class_1735(playerInventory, i, 0, 0));
    }

    /** From the hopper into the player's slots, the hotbar's last first; from the player's into the hopper. */
    @Override
    public class_1799 method_7601(class_1657 player, int slot) {
        class_1735 from = field_7761.get(slot);
        class_1799 stack = from.method_7677(), moved = stack.method_7972();
        if (stack.method_7960() || !(slot < 5 ? method_7616(stack, 5, field_7761.size(), true) : method_7616(stack, 0, 5, false))) return class_1799.field_8037;
        if (stack.method_7960()) from.method_48931(class_1799.field_8037);
        return moved;
    }
}
