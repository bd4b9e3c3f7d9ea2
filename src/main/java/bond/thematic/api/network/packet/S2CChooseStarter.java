package bond.thematic.api.network.packet;

/**
 * True opens the starter screen even when a starter was already chosen.
 */
public record S2CChooseStarter(boolean forceOpen) {
}
