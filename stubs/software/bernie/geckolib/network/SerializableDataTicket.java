// Stand-in for GeckoLib 4's SerializableDataTicket, not the library's code: a data ticket the game syncs to clients.
package software.bernie.geckolib.network;

import net.minecraft.class_2960;
import software.bernie.geckolib.core.object.DataTicket;

public class SerializableDataTicket<D> extends DataTicket<D> {
    protected SerializableDataTicket(String id, Class<? extends D> objectType) {
        super(id, objectType);
    }

    public static SerializableDataTicket<Boolean> ofBoolean(class_2960 id) {
        return new SerializableDataTicket<>(id.toString(), Boolean.class);
    }
}
