// Stand-in for GeckoLib 4's GeoVertex, not the library's code: a baked vertex position (in blocks) and its texture point.
package software.bernie.geckolib.cache.object;

import org.joml.Vector3f;

public record GeoVertex(Vector3f position, float texU, float texV) {
}
