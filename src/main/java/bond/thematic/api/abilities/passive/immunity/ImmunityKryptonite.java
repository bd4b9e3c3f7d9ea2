package bond.thematic.api.abilities.passive.immunity;

import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.entity.damage.ThematicDamageSource;

import java.util.List;

import net.minecraft.class_1309;
import net.minecraft.class_6880;
import net.minecraft.class_8110;

/**
 * Kryptonite immunity: the mod's kryptonite damage. The damage is cancelled by the listener in ImmunityFire.
 */
public class ImmunityKryptonite extends ThematicAbility {
    public ImmunityKryptonite(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public List<class_6880<class_8110>> getImmunities(class_1309 living) {
        // A fixed type, unlike the other immunities, which build a source from the victim to read
        // its type.
        return List.of(ThematicDamageSource.KRYPTONITE);
    }
}
