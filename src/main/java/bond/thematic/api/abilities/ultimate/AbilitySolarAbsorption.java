package bond.thematic.api.abilities.ultimate;

import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.armors.armor.client.ThematicArmorRenderer;
import bond.thematic.api.registries.armors.armor.client.layer.HeadAbilityActiveRenderer;
import bond.thematic.api.registries.effect.ThematicStatusEffects;

import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

/**
 * Absorbs sunlight: regeneration and strength for the duration. While it is active the head glows
 * and flight costs nothing (AbilityFlight reads it).
 */
public class AbilitySolarAbsorption extends AbilityStatusEffect {
    public AbilitySolarAbsorption(String abilityId, AbilityType type) {
        // Regeneration and strength share the configured duration and amplifier.
        super(abilityId, type, ThematicStatusEffects.field_5924, ThematicStatusEffects.field_5910);
    }

    /**
     * The head layer is given the id so it draws only while this ability is active; AbilityFlight
     * checks the same active state.
     */
    @Override
    public GeoRenderLayer<ThematicArmor> abilityRenderLayer(ThematicArmorRenderer armorRenderer) {
        return new HeadAbilityActiveRenderer<>(armorRenderer, getId());
    }
}
