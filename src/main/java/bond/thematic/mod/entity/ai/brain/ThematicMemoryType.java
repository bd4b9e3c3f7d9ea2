/*
 * Declares a custom brain memory type: BEAM_TICKS, an integer memory stored through Codec.INT and
 * registered when this class is first loaded.
 */
package bond.thematic.mod.entity.ai.brain;

import com.mojang.serialization.Codec;

import java.util.Optional;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4140;
import net.minecraft.class_7923;

public class ThematicMemoryType<U> extends class_4140<U> {
    public static final class_4140<Integer> BEAM_TICKS = register("beam_ticks", Codec.INT);

    public ThematicMemoryType(Optional<Codec<U>> codec) {
        super(codec);
    }
    private static <U> class_4140<U> register(String id, Codec<U> codec) {
        // The single-part id takes the identifier's default namespace.
        return class_2378.method_10230(class_7923.field_41129, new class_2960(id), new class_4140(Optional.of(codec)));
    }

    /**
     * Empty, but calling it loads the class and so registers BEAM_TICKS.
     */
    public static void init() {}
}
