package bond.thematic.api.registries.sound;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

/**
 * The sound events the mod plays, registered as thematic:<name> when the class loads.
 */
public class ThematicSounds {
    /**
     * Fields initialise top to bottom on first load, and each registers once. A repeated name
     * would register the same id twice.
     */
    public static final class_3414 SENTINEL_DIE = register("sentinel_die");
    public static final class_3414 SENTINEL_COOP = register("sentinel_coop");
    public static final class_3414 SENTINEL_DESTROY = register("sentinel_destroy");
    public static final class_3414 BEAM = register("beam");

    /**
     * Loads the class, which registers the fields above; call once during startup.
     */
    public static void init() {
    }

    /**
     * One id serves as the registry key and as the event's sound id, so each name needs a sounds
     * entry under thematic.
     */
    private static class_3414 register(String name) {
        class_2960 id = class_2960.method_43902("thematic", name);
        return class_2378.method_10230(class_7923.field_41172, id, class_3414.method_47908(id));
    }
}
