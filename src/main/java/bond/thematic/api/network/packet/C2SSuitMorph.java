package bond.thematic.api.network.packet;

import net.minecraft.class_1799;

/**
 * The suit stack chosen as the shape-shift form.
 */
public record C2SSuitMorph(class_1799 itemStack) {
}
