package bond.thematic.mod.block.decoration;

import net.minecraft.class_2248;
import net.minecraft.class_2758;

/**
 * Ice left in thin layers (1 to 4), like snow; a cryonic arrow sets the layer count where it lands.
 */
public class BlockIcy extends class_2248 {
    /**
     * Range is 1 to 4, so no state holds zero layers.
     */
    public static final class_2758 LAYERS = class_2758.method_11867("layers", 1, 4);

    public BlockIcy(class_2251 settings) {
        super(settings);
        // A newly placed block starts with one layer.
        method_9590(method_9564().method_11657(LAYERS, 1));
    }
}
