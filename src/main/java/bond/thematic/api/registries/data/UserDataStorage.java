package bond.thematic.api.registries.data;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The client sessions the server was told of on join, one per player uuid; a later join replaces the earlier one.
 */
public class UserDataStorage {
    /**
     * Concurrent map. The uuid must not be null, because the map rejects null keys.
     */
    private static final Map<String, UserSession> SESSIONS = new ConcurrentHashMap<>();

    public static void addUserSession(String uuid, String username, String systemInfo, String resources, List<?> mods, String ip) {
        // put replaces any earlier session under the same uuid.
        SESSIONS.put(uuid, new UserSession(username, systemInfo, resources, mods, ip));
    }

    public record UserSession(String username, String systemInfo, String resources, List<?> mods, String ip) {
    }
}
