package bond.thematic.api.abilities.ultimate;

import bond.thematic.api.abilities.triggers.PressStatusEffect;
import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;

import java.util.List;

import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1657;

/**
 * Gives the player its effects (duration, amplifier) and stays active for the duration, then cools
 * down. Self-buff abilities extend this with their effects and may change what the press applies.
 */
public class AbilityStatusEffect extends ThematicAbility implements PressStatusEffect {
    /**
     * Effects keep the given order. Passing none leaves the list empty, which
     * AbilityStatusEffectFilter reads as every harmful effect.
     */
    public AbilityStatusEffect(String abilityId, AbilityType type, class_1291... effects) {
        super(abilityId, type);
        statusEffects.addAll(List.of(effects));
    }

    @Override
    public void onPress(class_1657 player, ThematicAbility ability) {
        // Server only: the client neither applies the effects nor marks the ability active.
        if (player.method_37908().field_9236) return;
        apply(player);
        // The counter holds the active time first, as in AbilityEnhancedReflexes.
        setActive(player, getId(), duration(player), true);
    }

    /**
     * Every effect gets the same duration and amplifier. Subclasses override this to change what a
     * press does; the active time is set either way.
     */
    protected void apply(class_1657 player) {
        for (class_1291 effect : statusEffects) player.method_6092(new class_1293(effect, duration(player), amplifier(player)));
    }

    @Override
    public DefaultOptions getDefaultData() {
        // Defaults are amplifier 1, duration 15 and cooldown 600.
        return new DefaultOptions.Builder().amplifier(1).duration(15).cooldown(600).build();
    }
}
