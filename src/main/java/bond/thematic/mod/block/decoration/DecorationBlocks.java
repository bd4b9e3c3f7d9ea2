/*
 * Each field builds a vanilla door, trapdoor or bars block and registers it together with its item
 * through BlockRegistry.registerBlockItem. The block is then read back from the returned item and
 * wrapped in a Decoration. The doors and trapdoors all use the block set type
 * class_8177.field_42819, and every block here gets settings() with strength 3.
 */
package bond.thematic.mod.block.decoration;

import bond.thematic.api.registries.block.BlockRegistry;

import net.minecraft.class_2248;
import net.minecraft.class_2323;
import net.minecraft.class_2389;
import net.minecraft.class_2533;
import net.minecraft.class_4970;
import net.minecraft.class_8177;

/**
 * Doors, trapdoors and bars, each a block with its item.
 */
public class DecorationBlocks {
    public static final Decoration SCREEN_DOOR = register("screen_door", new class_2323(settings(), class_8177.field_42819));
    public static final Decoration SCREEN_TRAPDOOR = register("screen_trapdoor", new class_2533(settings(), class_8177.field_42819));
    public static final Decoration GLASS_DOOR = register("glass_door", new class_2323(settings(), class_8177.field_42819));
    public static final Decoration GLASS_TRAPDOOR = register("glass_trapdoor", new class_2533(settings(), class_8177.field_42819));
    public static final Decoration NTH_METAL_BARS = register("nth_metal_bars", new class_2389(settings()));

    /**
     * A registered decoration block (its item is registered with it).
     */
    public static final class Decoration {
        private final class_2248 block;

        Decoration(class_2248 block) {
            this.block = block;
        }

        public class_2248 getBlock() {
            return block;
        }
    }

    /**
     * Each call builds a new settings object, so no two blocks share one.
     */
    private static class_4970.class_2251 settings() {
        return class_4970.class_2251.method_9637().method_9632(3.0f);
    }

    private static Decoration register(String id, class_2248 block) {
        // The Decoration holds the block that the registered item places, obtained from the item
        // with method_7711.
        return new Decoration(BlockRegistry.registerBlockItem(id, block).method_7711());
    }

    /**
     * Touching the class registers the blocks above.
     */
    public static void init() {
    }
}
