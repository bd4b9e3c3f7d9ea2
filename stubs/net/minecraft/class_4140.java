// Stand-in for Minecraft's MemoryModuleType (class_4140), not the game's code: a kind of brain memory, registered by id.
package net.minecraft;

import com.mojang.serialization.Codec;
import java.util.Optional;

public class class_4140<U> {
    public static final class_4140<class_1309> field_22355 = class_2378.method_10230(class_7923.field_41129, new class_2960("attack_target"), new class_4140<>(Optional.empty()));

    private final Optional<Codec<U>> codec;

    public class_4140(Optional<Codec<U>> codec) {
        this.codec = codec;
    }

    public Optional<Codec<U>> method_19093() {
        return codec;
    }
}
