package bond.thematic.api.registries.entity;

import bond.thematic.mod.entity.ThematicEntities;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4048;
import net.minecraft.class_7923;

/**
 * Puts the mod's entity types into the game's entity registry.
 */
public class EntityRegistry {

    /**
     * The type is taken raw because the callers' builders, fed one-argument lambdas, infer only
     * class_1297; the caller's field type gives T.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T extends class_1297> class_1299<T> registerEntity(class_1299 type, class_2960 id) {
        // Returns the registered type cast to the caller's T; the cast is unchecked.
        return (class_1299<T>) class_2378.method_10230(class_7923.field_41177, id, type);
    }

    /**
     * Builds a fixed-size type in the "thematic" namespace from a factory and registers it.
     */
    public static <T extends class_1297> class_1299<T> register(String id, class_1311 group, float width, float height, class_1299.class_4049<T> factory) {
        // Width and height are in blocks; the id always lands in the thematic namespace.
        return registerEntity(FabricEntityTypeBuilder.create(group, factory).dimensions(class_4048.method_18385(width, height)).build(),
                class_2960.method_43902("thematic", id));
    }

    /**
     * Loading ThematicEntities registers its types; init then adds spawns and default attributes.
     */
    public static void init() {
        // Must run during mod initialization, before the game freezes its registries.
        ThematicEntities.init();
    }
}
