// Stand-in for Minecraft's PlayerInventory (class_1661), not the game's code: 36 main slots, 4 armor, 1 off hand, the selected hotbar slot.
package net.minecraft;

import java.util.Arrays;
import java.util.List;

public class class_1661 implements class_1263 {
    public final List<class_1799> field_7547 = slots(36);
    public final List<class_1799> field_7548 = slots(4);
    public final List<class_1799> field_7544 = slots(1);
    private final List<List<class_1799>> combined = List.of(field_7547, field_7548, field_7544);
    public int field_7545;
    public final class_1657 field_7546;

    public class_1661(class_1657 player) {
        field_7546 = player;
    }

    /** Fixed-size lists of empty stacks, standing in for the game's DefaultedList. */
    private static List<class_1799> slots(int size) {
        class_1799[] stacks = new class_1799[size];
        Arrays.fill(stacks, class_1799.field_8037);
        return Arrays.asList(stacks);
    }

    public class_1799 method_7391() {
        return field_7545 >= 0 && field_7545 < 9 ? field_7547.get(field_7545) : class_1799.field_8037;
    }

    public int method_5439() {
        return field_7547.size() + field_7548.size() + field_7544.size();
    }

    public class_1799 method_5438(int slot) {
        for (List<class_1799> list : combined) {
            if (slot < list.size()) return list.get(slot);
            slot -= list.size();
        }
        return class_1799.field_8037;
    }

    public void method_5447(int slot, class_1799 stack) {
        for (List<class_1799> list : combined) {
            if (slot < list.size()) {
                list.set(slot, stack);
                return;
            }
            slot -= list.size();
        }
    }

    /** Throws every stack out of the player at death, as the game does, and empties the slots. */
    public void method_7388() {
        for (int i = 0; i < method_5439(); i++) {
            if (method_5438(i).method_7960()) continue;
            field_7546.method_7329(method_5438(i), true, false);
            method_5447(i, class_1799.field_8037);
        }
    }

    /** Takes over another inventory's stacks and selected slot (a kept inventory on respawn). */
    public void method_7377(class_1661 other) {
        for (int i = 0; i < method_5439(); i++) method_5447(i, other.method_5438(i));
        field_7545 = other.field_7545;
    }

    public int method_7376() {
        for (int i = 0; i < field_7547.size(); i++) if (field_7547.get(i).method_7960()) return i;
        return -1;
    }

    /** Merges the stack into matching main stacks, then into an empty slot; the given stack keeps what did not fit. */
    public boolean method_7394(class_1799 stack) {
        if (stack.method_7960()) return false;
        // The game tries the selected slot, then the off hand, before the main slots in order.
        for (class_1799 slot : field_7547) {
            if (!slot.method_7960() && class_1799.method_31577(slot, stack)) {
                int move = Math.min(stack.method_7947(), slot.method_7914() - slot.method_7947());
                if (move > 0) {
                    slot.method_7939(slot.method_7947() + move);
                    stack.method_7934(move);
                }
                if (stack.method_7960()) return true;
            }
        }
        int empty = method_7376();
        if (empty < 0) return false;
        field_7547.set(empty, stack.method_7972());
        stack.method_7939(0);
        return true;
    }

    public boolean method_7379(class_1799 stack) {
        for (List<class_1799> list : combined) for (class_1799 s : list) if (!s.method_7960() && class_1799.method_31577(s, stack)) return true;
        return false;
    }

    public void method_7378(class_1799 stack) {
        for (List<class_1799> list : combined) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) == stack) {
                    list.set(i, class_1799.field_8037);
                    return;
                }
            }
        }
    }

    /** Each carried stack's item gets its inventory tick; only the hotbar's selected slot counts as selected. */
    public void method_7381() {
        for (List<class_1799> list : List.of(field_7547, field_7548, field_7544)) {
            // The game skips empty stacks and passes selected in any list whose index equals the
            // selected slot.
            for (int i = 0; i < list.size(); i++) list.get(i).method_7917(field_7546.method_37908(), field_7546, i, list == field_7547 && i == field_7545);
        }
    }
}
