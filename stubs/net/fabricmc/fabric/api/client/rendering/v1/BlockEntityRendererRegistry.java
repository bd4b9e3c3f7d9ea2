// Stand-in for Fabric API's BlockEntityRendererRegistry, not the library's code: keeps the renderer factory per block entity type.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_5614;

import java.util.HashMap;
import java.util.Map;

public final class BlockEntityRendererRegistry {
    public static final Map<class_2591<?>, class_5614<?>> FACTORIES = new HashMap<>();

    private BlockEntityRendererRegistry() {
    }

    public static <E extends class_2586> void register(class_2591<E> blockEntityType, class_5614<? super E> factory) {
        FACTORIES.put(blockEntityType, factory);
    }
}
