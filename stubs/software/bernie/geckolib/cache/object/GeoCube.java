// Stand-in for GeckoLib 4's GeoCube, not the library's code: a baked cube's faces, pivot and rotation.
package software.bernie.geckolib.cache.object;

import net.minecraft.class_243;

public record GeoCube(GeoQuad[] quads, class_243 pivot, class_243 rotation) {
}
