// Stand-in for Minecraft's RegistryEntry (class_6880), not the game's code: a reference to a registered value.
package net.minecraft;

public interface class_6880<T> {
    T comp_349();

    static <T> class_6880<T> method_40223(T value) {
        return new class_6881<>(value);
    }

    record class_6881<T>(T comp_349) implements class_6880<T> {
    }
}
