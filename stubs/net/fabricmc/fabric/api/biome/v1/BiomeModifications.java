// Stand-in for Fabric API's BiomeModifications, not the library's code: keeps the natural spawns added to biomes.
package net.fabricmc.fabric.api.biome.v1;

import net.minecraft.class_1299;
import net.minecraft.class_1311;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public final class BiomeModifications {
    /** Every spawn added, for the stand-in game to read. */
    public static final List<Spawn> SPAWNS = new ArrayList<>();

    private BiomeModifications() {
    }

    public static void addSpawn(Predicate<BiomeSelectionContext> selector, class_1311 spawnGroup, class_1299<?> entityType,
                                int weight, int minGroupSize, int maxGroupSize) {
        SPAWNS.add(new Spawn(selector, spawnGroup, entityType, weight, minGroupSize, maxGroupSize));
    }

    public record Spawn(Predicate<BiomeSelectionContext> selector, class_1311 spawnGroup, class_1299<?> entityType,
                        int weight, int minGroupSize, int maxGroupSize) {
    }
}
