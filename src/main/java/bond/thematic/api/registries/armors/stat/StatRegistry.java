/*
 * Keeps a map from thematic-namespaced ids to the Stat constants in Stats; init must run first,
 * since until then getStat returns null for every id and getStats is empty.
 */
package bond.thematic.api.registries.armors.stat;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_2960;

/**
 * Stats by id ("thematic:speed"), the ids suit JSON and ability options name.
 */
public final class StatRegistry {
    /**
     * Insertion order is kept, so getStats iterates speed, attack, defense, regen, utility,
     * combat.
     */
    private static final Map<class_2960, Stat> STATS = new LinkedHashMap<>();

    public static void init() {
        register("speed", Stats.SPEED);
        register("attack", Stats.ATTACK);
        register("defense", Stats.DEFENSE);
        register("regen", Stats.REGEN);
        register("utility", Stats.UTILITY);
        register("combat", Stats.COMBAT);
    }

    /**
     * A repeated path replaces the stat stored before it.
     */
    private static void register(String path, Stat stat) {
        STATS.put(new class_2960("thematic", path), stat);
    }

    /**
     * Returns the live map itself, so a caller's changes reach the registry.
     */
    public static Map<class_2960, Stat> getStats() {
        return STATS;
    }

    public static Stat getStat(class_2960 id) {
        return STATS.get(id);
    }
}
