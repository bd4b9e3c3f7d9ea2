/*
 * Shared constants for the mod: the mod id string, namespaced identifiers built from that id and a
 * path, and three plain query key strings for arm rotation.
 */
package bond.thematic.mod;

import net.minecraft.class_2960;

public final class Constants {

    public static final String MOD_ID = "thematic";

    public static final class_2960 USE_ITEM = class_2960.method_43902(MOD_ID, "use_item");
    public static final class_2960 ABILITY_UPDATE = class_2960.method_43902(MOD_ID, "ability_update");
    public static final class_2960 FALL_DISTANCE = class_2960.method_43902(MOD_ID, "falldistance");
    public static final class_2960 WALL_JUMP = class_2960.method_43902(MOD_ID, "walljump");
    public static final class_2960 JOIN_SERVER = class_2960.method_43902(MOD_ID, "join_server");


    /**
     * Paths differ from field names here: SYNC_STATS uses update_stats and SYNC_ARMORS uses
     * update_armors, so search by path when tracing these ids.
     */
    public static final class_2960 SYNC_STATS = class_2960.method_43902(MOD_ID, "update_stats");
    public static final class_2960 SYNC_ARMORS = class_2960.method_43902(MOD_ID, "update_armors");

    /**
     * Plain strings, not namespaced identifiers, so they do not carry MOD_ID.
     */
    public static final String ARM_PITCH = "query.arm_pitch";
    public static final String ARM_YAW = "query.arm_yaw";
    public static final String ARM_ROLL = "query.arm_roll";

    // Recipes
    public static final class_2960 SUIT_BENCH_RECIPES = class_2960.method_43902(MOD_ID, "suit_bench");


}
