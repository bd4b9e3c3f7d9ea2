package bond.thematic.api.util;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;

/**
 * The areas a gadget or trick arrow acts on where it lands.
 */
public class GadgetUtil {
    /**
     * The living entities standing within radius of center.
     */
    public static List<class_1309> effectCircle(class_1937 world, class_243 center, int radius) {
        // The grown box is a cheap first filter. The predicate then keeps only entities whose
        // position lies within radius of center, the boundary included.
        return world.method_8390(class_1309.class, new class_238(center, center).method_1014(radius),
                entity -> entity.method_19538().method_1022(center) <= radius);
    }

    /**
     * The block positions whose centres lie within radius of center.
     */
    public static List<class_2338> applyCircle(class_243 center, int radius) {
        // Offsets span the cube from -radius to radius around the block containing center, kept
        // when within the sphere. Radius 1 gives 7 positions, radius 0 only that block, and a
        // negative radius an empty list.
        List<class_2338> blocks = new ArrayList<>();
        class_2338 origin = class_2338.method_49638(center);
        for (int x = -radius; x <= radius; x++)
            for (int y = -radius; y <= radius; y++)
                for (int z = -radius; z <= radius; z++)
                    if (x * x + y * y + z * z <= radius * radius) blocks.add(origin.method_10069(x, y, z));
        return blocks;
    }
}
