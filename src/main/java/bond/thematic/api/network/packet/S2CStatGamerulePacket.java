package bond.thematic.api.network.packet;

/**
 * A stat's new minimum (minimum true) or maximum, from its game rule.
 */
public record S2CStatGamerulePacket(String identifier, boolean minimum, double value) {
}
