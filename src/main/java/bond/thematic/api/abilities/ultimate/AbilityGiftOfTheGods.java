package bond.thematic.api.abilities.ultimate;

import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.armors.armor.client.ThematicArmorRenderer;
import bond.thematic.api.registries.armors.armor.client.layer.GiftOfTheGodsRenderLayer;
import bond.thematic.api.registries.effect.ThematicStatusEffects;

import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

/**
 * The gods' gift: regeneration, resistance and strength for the duration, drawn as a glow over the
 * suit while active.
 */
public class AbilityGiftOfTheGods extends AbilityStatusEffect {
    public AbilityGiftOfTheGods(String abilityId, AbilityType type) {
        // Three effects, all given the same duration and configured amplifier by the shared press.
        super(abilityId, type, ThematicStatusEffects.field_5924, ThematicStatusEffects.field_5907, ThematicStatusEffects.field_5910);
    }

    /**
     * The glow layer is given this ability's id so it can draw only while this ability is active.
     */
    @Override
    public GeoRenderLayer<ThematicArmor> abilityRenderLayer(ThematicArmorRenderer armorRenderer) {
        return new GiftOfTheGodsRenderLayer<>(armorRenderer, getId());
    }
}
