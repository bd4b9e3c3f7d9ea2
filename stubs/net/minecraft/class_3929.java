// Stand-in for Minecraft's HandledScreens (class_3929), not the game's code: the screen factory for each screen handler type, and opening the one for a type.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerType;

public final class class_3929 {
    public static final Map<class_3917<?>, class_3930<?, ?>> field_17409 = new HashMap<>();

    static {
        method_17542(class_3917.field_17326, class_476::new);
        method_17542(class_3917.field_17333, class_479::new);
        method_17542(class_3917.field_17335, class_488::new);
    }

    private class_3929() {
    }

    public static <M extends class_1703, U extends class_437> void method_17542(class_3917<? extends M> type, class_3930<M, U> provider) {
        field_17409.put(type, provider);
    }

    /**
     * What the client does with the server's open-screen packet: a handler of the type, its screen, both current. With Fabric's
     * opening data, an extended type makes the handler from it.
     */
    @SuppressWarnings("unchecked")
    static <T extends class_1703> void open(class_3917<T> type, class_310 client, int id, class_2561 title, class_2540 data) {
        class_3930<T, ?> provider = (class_3930<T, ?>) field_17409.get(type);
        if (provider == null) {
            // Prints to standard output; the game logs this as a warning.
            System.out.println("Failed to create screen for menu type: " + class_7923.field_41187.method_10221(type));
            return;
        }
        T handler = data != null && type instanceof ExtendedScreenHandlerType<T> extended ? extended.create(id, client.field_1724.method_31548(), data)
                : type.method_17434(id, client.field_1724.method_31548());
        client.field_1724.field_7512 = handler;
        client.method_1507(provider.create(handler, client.field_1724.method_31548(), title));
    }

    @FunctionalInterface
    public interface class_3930<T extends class_1703, U extends class_437> {
        U create(T handler, class_1661 playerInventory, class_2561 title);
    }
}
