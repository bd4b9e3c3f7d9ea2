/*
 * Keeps AbilityStatusEffect's press flow, which applies on the side where field_9236 is false,
 * then marks the ability active. Here apply removes effects from the player instead of adding
 * them.
 */
package bond.thematic.api.abilities.ultimate;

import java.util.List;

import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1657;
import net.minecraft.class_4081;

/**
 * Clears the listed effects from the player, or every harmful one when it lists none.
 */
public class AbilityStatusEffectFilter extends AbilityStatusEffect {
    public AbilityStatusEffectFilter(String abilityId, AbilityType type, class_1291... effects) {
        super(abilityId, type, effects);
    }

    @Override
    protected void apply(class_1657 player) {
        // The player's effects are copied first, because method_6016 removes from that same
        // collection while the stream reads it. An empty list removes each effect of category
        // class_4081.field_18272; otherwise only effects in the list are removed.
        List.copyOf(player.method_6026()).stream().map(class_1293::method_5579)
                .filter(effect -> statusEffects.isEmpty() ? effect.method_18792() == class_4081.field_18272 : statusEffects.contains(effect))
                .forEach(player::method_6016);
    }
}
