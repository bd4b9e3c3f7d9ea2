// Stand-in for Fabric API's PlayerLookup, not the library's code: the players that see an entity (all others in its world).
package net.fabricmc.fabric.api.networking.v1;

import net.minecraft.class_1297;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import java.util.Collection;
import java.util.List;

public final class PlayerLookup {
    private PlayerLookup() {
    }

    /** Without view distances here, every other player in the entity's server world tracks it. */
    public static Collection<class_3222> tracking(class_1297 entity) {
        // Fabric API throws for non-server worlds; this returns nothing.
        if (entity.method_37908() instanceof class_3218 world) {
            return world.method_18766(player -> player != entity);
        }
        return List.of();
    }
}
