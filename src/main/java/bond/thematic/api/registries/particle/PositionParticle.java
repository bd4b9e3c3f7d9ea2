package bond.thematic.api.registries.particle;

/**
 * The world position a particle system draws its particle at.
 */
public record PositionParticle(double x, double y, double z) {
}
