package bond.thematic.api.network.packet;

import net.minecraft.class_1799;
import net.minecraft.class_2487;

/**
 * NBT the client sets on the suit stack.
 */
public record S2CPlayerAttribute(class_1799 armorStack, class_2487 compound) {
}
