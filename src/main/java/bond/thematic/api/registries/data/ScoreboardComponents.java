/*
 * Creates the key for the per-world ability option store and has the component library build one
 * AbilityOptionsComponent for each scoreboard, so options are saved with the world.
 */
package bond.thematic.api.registries.data;

import bond.thematic.api.registries.data.ability.AbilityOptionsComponent;

import dev.onyxstudios.cca.api.v3.component.ComponentKey;
import dev.onyxstudios.cca.api.v3.component.ComponentRegistry;
import dev.onyxstudios.cca.api.v3.scoreboard.ScoreboardComponentFactoryRegistry;
import dev.onyxstudios.cca.api.v3.scoreboard.ScoreboardComponentInitializer;

import net.minecraft.class_2960;

/**
 * Registers the scoreboard components: data that belongs to the world rather than to an entity.
 */
public class ScoreboardComponents implements ScoreboardComponentInitializer {

    /**
     * AbilityOptionsComponent syncs itself to clients through this same key.
     */
    public static final ComponentKey<AbilityOptionsComponent> ABILITY_VALUES = ComponentRegistry.getOrCreate(new class_2960("thematic", "ability_values"), AbilityOptionsComponent.class);

    @Override
    public void registerScoreboardComponentFactories(ScoreboardComponentFactoryRegistry registry) {
        // The factory passes the scoreboard in, and the component keeps it for those sync calls.
        registry.registerScoreboardComponent(ABILITY_VALUES, AbilityOptionsComponent::new);
    }
}
