package bond.thematic.api.abilities.passive;

import bond.thematic.api.registries.armors.ability.ThematicAbility;

import java.util.List;

import net.minecraft.class_1309;
import net.minecraft.class_6880;
import net.minecraft.class_8110;

/**
 * Snow immunity: freezing damage from powder snow. The damage is cancelled by the listener in ImmunityFire.
 */
public class AbilitySnowImmunity extends ThematicAbility {
    public AbilitySnowImmunity(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public List<class_6880<class_8110>> getImmunities(class_1309 living) {
        // Built from the entity's own damage sources. The listener in ImmunityFire does the
        // cancelling.
        return List.of(living.method_48923().method_48836().method_48793());
    }
}
