package bond.thematic.api.network.packet;

/**
 * Moves the client to the server at this address.
 */
public record S2CJoinServer(String serverIP) {
}
