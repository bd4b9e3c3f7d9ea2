// Stand-in for GeckoLib 4's GeoQuad, not the library's code: one face of a baked cube, its vertices and normal.
package software.bernie.geckolib.cache.object;

import org.joml.Vector3f;

public record GeoQuad(GeoVertex[] vertices, Vector3f normal) {
}
