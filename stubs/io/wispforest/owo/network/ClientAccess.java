// Stand-in for owo-lib's ClientAccess, not the library's code: the client and its player, as a clientbound handler sees them.
package io.wispforest.owo.network;

import net.minecraft.class_310;
import net.minecraft.class_746;

public final class ClientAccess {
    public class_746 player() {
        return runtime().field_1724;
    }

    public class_310 runtime() {
        return class_310.method_1551();
    }
}
