// Stand-in for Minecraft's NbtElement (class_2520), not the game's code: a typed NBT value that writes itself as binary NBT.
package net.minecraft;

import java.io.DataOutput;
import java.io.IOException;

public interface class_2520 {
    byte method_10711();

    class_2520 method_10707();

    void method_10713(DataOutput output) throws IOException;

    /** The SNBT form; an NbtString gives its bare text. */
    default String method_10714() {
        return toString();
    }
}
