package bond.thematic.api.network.packet;

/**
 * The client's session report when it joins a server.
 */
public record C2SJoinPacket(String uuid, String username, String systemInfo, String resources, String mods) {
}
