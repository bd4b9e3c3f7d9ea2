package bond.thematic.api.abilities.press;

import bond.thematic.api.abilities.projectile.particle.AbilityHandBeam;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.armors.armor.client.ThematicArmorRenderer;
import bond.thematic.api.registries.armors.armor.client.layer.FlamethrowerRenderLayer;

import net.minecraft.class_1657;
import net.minecraft.class_2398;

import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

/**
 * While held, a stream of flame shoots along the look from the hand; ThematicArmorRenderer raises
 * the arm and FlamethrowerRenderLayer draws the beam as for the hand beams.
 */
public class AbilityFlamethrower extends AbilityHandBeam {
    public AbilityFlamethrower(String abilityId) {
        super(abilityId);
    }

    @Override
    protected void spray(class_1657 playerEntity) {
        // The cast applies to range alone before doubling, so a range of 4.5 gives 8, not 9.
        shootParticle(playerEntity, class_2398.field_11240, 0.2F, (float) damage(playerEntity), (int) range(playerEntity) * 2, 0.8F);
    }

    @Override
    public GeoRenderLayer<ThematicArmor> abilityRenderLayer(ThematicArmorRenderer armorRenderer) {
        // The beam is drawn by its own layer, keyed by this ability's id.
        return new FlamethrowerRenderLayer<>(armorRenderer, getId());
    }
}
