package bond.thematic.api.abilities.passive.weakness;

import bond.thematic.api.registries.armors.ability.ThematicAbility;

/**
 * Kryptonite weakness; the Kryptonite arrow checks for it and hits holders far harder.
 */
public class WeaknessKryptonite extends ThematicAbility {
    /**
     * This class carries no logic; other code only checks whether an entity has the ability.
     */
    public WeaknessKryptonite(String abilityId, AbilityType type) {
        super(abilityId, type);
    }
}
