package bond.thematic.api.network.packet;

/**
 * The index of the chosen starter suit.
 */
public record C2SStarterSelect(int starter) {
}
