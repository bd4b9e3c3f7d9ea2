package bond.thematic.api.network.packet;

/**
 * Has no fields: one climbing step up the wall the sender faces.
 */
public record C2SClimbingMovement() {
}
