package bond.thematic.api.registries.armors.trail.codec;

/**
 * The lightning trail a speedster suit leaves behind, by its colour (0xRRGGBB).
 */
public record LightningTrail(int color) {
}
