/*
 * Holds a class_1799 item stack and an int power cost.
 */
package bond.thematic.api.network.packet;

import net.minecraft.class_1799;

public record C2SConstructPacket(class_1799 itemStack, int powerCost) {
}
