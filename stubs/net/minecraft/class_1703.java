// Stand-in for Minecraft's ScreenHandler (class_1703), not the game's code: the server side of an open container screen, its slots and the shift-click.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1703 {
    public final int field_7763;
    public final List<class_1735> field_7761 = new ArrayList<>();
    private final class_3917<?> field_17493;

    protected class_1703(class_3917<?> type, int syncId) {
        this.field_7763 = syncId;
        this.field_17493 = type;
    }

    public class_3917<?> method_17358() {
        if (field_17493 == null) throw new UnsupportedOperationException("Unable to construct this menu by type");
        return field_17493;
    }

    public class_1799 method_7601(class_1657 player, int slot) {
        return class_1799.field_8037;
    }

    protected class_1735 method_7621(class_1735 slot) {
        field_7761.add(slot);
        return slot;
    }

    /** A click on a slot; the stand-in knows the shift-click, a quick move repeated as the game does while the same item moves. */
    public void method_7593(int slotIndex, int button, class_1713 actionType, class_1657 player) {
        // Only the shift-click is handled in this stub; the game also handles pickup, swap, throw,
        // clone and drag.
        if (actionType != class_1713.field_7794) return;
        class_1799 moved = method_7601(player, slotIndex);
        while (!moved.method_7960() && field_7761.get(slotIndex).method_7677().method_7909() == moved.method_7909()) moved = method_7601(player, slotIndex);
    }

    /** Into the slots from start to end (backwards when fromLast): onto stacks of the same item first, then into empty slots. */
    protected boolean method_7616(class_1799 stack, int startIndex, int endIndex, boolean fromLast) {
        boolean moved = false;
        for (boolean merge : new boolean[] {true, false}) {
            for (int k = 0; k < endIndex - startIndex && !stack.method_7960(); k++) {
                class_1735 slot = field_7761.get(fromLast ? endIndex - 1 - k : startIndex + k);
                class_1799 there = slot.method_7677();
                int n = Math.min(stack.method_7947(), merge ? (class_1799.method_31577(there, stack) ? there.method_7914() - there.method_7947() : 0)
                        : (there.method_7960() ? stack.method_7914() : 0));
                if (n <= 0) continue;
                if (merge) {
                    there.method_7933(n);
                } else {
                    class_1799 put = stack.method_7972();
                    put.method_7939(n);
                    slot.method_48931(put);
                }
                stack.method_7934(n);
                moved = true;
            }
        }
        return moved;
    }

    /**
     * Always true in this stub; the game's ScreenHandler leaves this abstract.
     */
    public boolean method_7597(class_1657 player) {
        return true;
    }
}
