/*
 * Server-to-client packet carrying the gun stack the server asks to reload.
 */
package bond.thematic.api.network.packet;

import net.minecraft.class_1799;

public record S2CRequestReload(class_1799 gunStack) {
}
