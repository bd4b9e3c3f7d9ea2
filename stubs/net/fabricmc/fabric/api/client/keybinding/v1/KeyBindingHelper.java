// Stand-in for Fabric API's KeyBindingHelper, not the library's code: adds key bindings to the list the client reads.
package net.fabricmc.fabric.api.client.keybinding.v1;

import net.minecraft.class_304;

import java.util.ArrayList;
import java.util.List;

public final class KeyBindingHelper {
    /** Every binding registered, in order, for the stand-in client to read. */
    public static final List<class_304> KEY_BINDINGS = new ArrayList<>();

    private KeyBindingHelper() {
    }

    /**
     * A repeated translation key is not rejected here; Fabric API throws on one.
     */
    public static class_304 registerKeyBinding(class_304 keyBinding) {
        if (KEY_BINDINGS.contains(keyBinding)) {
            throw new IllegalArgumentException("Key binding registered twice: " + keyBinding);
        }
        KEY_BINDINGS.add(keyBinding);
        return keyBinding;
    }
}
