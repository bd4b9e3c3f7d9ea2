package bond.thematic.api.network.packet;

/**
 * The suit (or, with isAlt, the alt) picked on an open suit bench.
 */
public record C2SSelectBench(Integer index, boolean isAlt) {
}
