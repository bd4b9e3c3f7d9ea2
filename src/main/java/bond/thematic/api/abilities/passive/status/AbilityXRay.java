package bond.thematic.api.abilities.passive.status;

import bond.thematic.api.registries.armors.ability.ThematicAbility;

/**
 * X-ray: while toggled on, GameRendererXRayMixin narrows the view and GlowMixin outlines the
 * entities behind walls.
 */
public class AbilityXRay extends ThematicAbility {
    /**
     * Only the id and type are set here; both mixins read the toggle state.
     */
    public AbilityXRay(String abilityId, AbilityType type) {
        super(abilityId, type);
    }
}
