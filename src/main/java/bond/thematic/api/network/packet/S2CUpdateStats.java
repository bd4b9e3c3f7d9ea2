/*
 * Record with no components, so an instance carries no data beyond its type.
 */
package bond.thematic.api.network.packet;

public record S2CUpdateStats() {
}
