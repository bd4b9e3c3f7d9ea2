package bond.thematic.api.abilities.passive;

import bond.thematic.api.registries.armors.ability.ThematicAbility;

/**
 * Marks a suit that builds constructs; the construct screen and C2SConstructPacket do the building.
 */
public class AbilityConstruct extends ThematicAbility {
    /**
     * Holds only the id and type. Nothing here acts on its own.
     */
    public AbilityConstruct(String abilityId, AbilityType type) {
        super(abilityId, type);
    }
}
