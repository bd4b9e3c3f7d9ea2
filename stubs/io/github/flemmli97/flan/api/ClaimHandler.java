// Stand-in for Flan's ClaimHandler, not the library's code: claim checks (no claims exist here).
package io.github.flemmli97.flan.api;

import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

public final class ClaimHandler {
    private ClaimHandler() {
    }

    /** With no claims anywhere, every player may do everything everywhere. */
    public static boolean canInteract(class_3222 player, class_2338 pos, class_2960 permission) {
        return true;
    }
}
