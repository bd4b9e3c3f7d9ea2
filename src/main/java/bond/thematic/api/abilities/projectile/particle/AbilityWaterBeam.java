package bond.thematic.api.abilities.projectile.particle;

import bond.thematic.api.registries.armors.effect.AbilityEffect;
import bond.thematic.api.registries.armors.effect.AbilityEffectRegistry;

import java.util.List;

/**
 * While held, a jet of water from the hand that damages and pushes back what it hits.
 */
public class AbilityWaterBeam extends AbilityHandBeam {
    public AbilityWaterBeam(String abilityId) {
        super(abilityId);
    }

    @Override
    protected List<AbilityEffect> effects() {
        // The generic effect stays, and the push is added to it rather than swapped in.
        return List.of(AbilityEffectRegistry.GENERIC_EFFECT, AbilityEffectRegistry.PUSH_EFFECT);
    }
}
