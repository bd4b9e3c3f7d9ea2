/*
 * Lists the damage type of an explosion source built from the entity's damage sources, with the
 * entity as both source and attacker, for ImmunityFire's shared listener to match.
 */
package bond.thematic.api.abilities.passive.immunity;

import bond.thematic.api.registries.armors.ability.ThematicAbility;

import java.util.List;

import net.minecraft.class_1309;
import net.minecraft.class_6880;
import net.minecraft.class_8110;

/**
 * Explosion immunity. The damage is cancelled by the listener in ImmunityFire.
 */
public class ImmunityExplosion extends ThematicAbility {
    public ImmunityExplosion(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public List<class_6880<class_8110>> getImmunities(class_1309 living) {
        // Only the type is kept, so explosions from any cause match, not just those the entity
        // caused.
        return List.of(living.method_48923().method_48819(living, living).method_48793());
    }
}
