/*
 * The fall-flying listener answers whether the entity holds this ability, so any holder passes
 * that callback.
 */
package bond.thematic.api.abilities.passive;

import bond.thematic.api.callbacks.FallFlyingCallback;
import bond.thematic.api.registries.armors.ability.ThematicAbility;

/**
 * Gliding without an elytra; FlightAnimations and CapeAndGliderRenderLayer show the glider.
 */
public class AbilityGliding extends ThematicAbility {
    public AbilityGliding(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void serverEvents() {
        super.serverEvents();
        FallFlyingCallback.EVENT.register(livingEntity -> hasAbility(livingEntity, getId()));
    }
}
