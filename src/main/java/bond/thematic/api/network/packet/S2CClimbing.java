package bond.thematic.api.network.packet;

import java.util.UUID;

/**
 * Tells the client of the climbing player with this UUID to take a climbing check.
 */
public record S2CClimbing(UUID uuid) {
}
