package bond.thematic.api.registries.armors.attribute;

import net.minecraft.class_1320;
import net.minecraft.class_1329;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * The mod's own entity attributes, for the suit stats that no vanilla attribute stands for. An
 * entity without them gets no modifier; the stat getters in ThematicHelper read the stats directly.
 */
public final class AttributeRegistry {
    /**
     * The first number is the value an entity reads with no modifier; every value is kept within 0
     * to 1024.
     */
    public static final class_1320 DEFENSE = new class_1329("attribute.name.thematic.defense", 1.0, 0.0, 1024.0);
    public static final class_1320 REGEN = new class_1329("attribute.name.thematic.regen", 0.008, 0.0, 1024.0);
    public static final class_1320 UTILITY = new class_1329("attribute.name.thematic.utility", 1.0, 0.0, 1024.0);
    public static final class_1320 COMBAT = new class_1329("attribute.name.thematic.combat", 1.0, 0.0, 1024.0);

    /**
     * Registers under thematic:defense, thematic:regen, thematic:utility and thematic:combat; it
     * must run while the attribute registry still accepts entries.
     */
    public static void init() {
        register("defense", DEFENSE);
        register("regen", REGEN);
        register("utility", UTILITY);
        register("combat", COMBAT);
    }

    private static void register(String path, class_1320 attribute) {
        class_2378.method_10230(class_7923.field_41190, new class_2960("thematic", path), attribute);
    }
}
