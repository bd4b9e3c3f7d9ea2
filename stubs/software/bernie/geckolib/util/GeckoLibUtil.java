// Stand-in for GeckoLib 4's GeckoLibUtil, not the library's code: instance caches and data-ticket registration.
package software.bernie.geckolib.util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.network.SerializableDataTicket;

public final class GeckoLibUtil {
    private static final Map<String, SerializableDataTicket<?>> DATA_TICKETS = new ConcurrentHashMap<>();

    private GeckoLibUtil() {}

    public static AnimatableInstanceCache createInstanceCache(GeoAnimatable animatable) {
        // GeckoLib picks an instanced or singleton cache by kind here.
        return new AnimatableInstanceCache(animatable);
    }

    /** Registers a ticket once by id; the ticket already registered under that id is returned. */
    @SuppressWarnings("unchecked")
    public static <D> SerializableDataTicket<D> addDataTicket(SerializableDataTicket<D> ticket) {
        return (SerializableDataTicket<D>) DATA_TICKETS.computeIfAbsent(ticket.id(), id -> ticket);
    }
}
