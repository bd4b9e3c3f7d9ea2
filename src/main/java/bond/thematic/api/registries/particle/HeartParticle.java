package bond.thematic.api.registries.particle;

/**
 * HEART_PARTICLE_SYSTEM draws a heart at the spawn position, so it carries no data.
 */
public record HeartParticle() {
}
