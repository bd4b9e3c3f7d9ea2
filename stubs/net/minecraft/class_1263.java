// Stand-in for Minecraft's Inventory (class_1263), not the game's code: numbered slots of item stacks.
package net.minecraft;

import java.util.function.Predicate;

public interface class_1263 {
    int method_5439();

    class_1799 method_5438(int slot);

    void method_5447(int slot, class_1799 stack);

    default boolean method_5442() {
        return !method_43256(s -> !s.method_7960());
    }

    default boolean method_43256(Predicate<class_1799> predicate) {
        for (int i = 0; i < method_5439(); i++) if (predicate.test(method_5438(i))) return true;
        return false;
    }
}
