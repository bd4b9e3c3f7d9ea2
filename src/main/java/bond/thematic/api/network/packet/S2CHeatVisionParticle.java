package bond.thematic.api.network.packet;

import org.joml.Vector3d;

/**
 * Where a heat-vision beam hits; the client reads the x, y and z fields, so it is a vector, not a
 * block position.
 */
public record S2CHeatVisionParticle(Vector3d blockPos) {
}
