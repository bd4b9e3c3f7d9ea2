package bond.thematic.api.network.packet;

import java.util.List;

/**
 * The ability ids and range of an open power dampener screen, after an edit made in it.
 */
public record C2SPowerDampener(List<String> abilities, int range) {
}
