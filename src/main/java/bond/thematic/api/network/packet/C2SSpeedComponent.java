/*
 * Client-to-server packet carrying one integer amount for the speed component.
 */
package bond.thematic.api.network.packet;

public record C2SSpeedComponent(int amount) {
}
