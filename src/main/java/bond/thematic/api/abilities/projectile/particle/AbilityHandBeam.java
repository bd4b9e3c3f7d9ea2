package bond.thematic.api.abilities.projectile.particle;

import bond.thematic.api.abilities.projectile.throwable.ParticleSpray;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.armors.armor.client.ThematicArmorRenderer;
import bond.thematic.api.registries.armors.armor.client.layer.HandBeamRenderLayer;
import bond.thematic.api.registries.armors.effect.AbilityEffect;
import bond.thematic.api.registries.armors.effect.AbilityEffectRegistry;
import bond.thematic.mod.entity.living.EntityBeam;

import java.util.List;

import net.minecraft.class_1657;

import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

/**
 * While held, a beam from the hand along the look that damages what it hits; the arm is raised
 * and the beam drawn (ThematicArmorRenderer, HandBeamRenderLayer). Hand beams extend this and
 * change what the beam does.
 */
public class AbilityHandBeam extends ParticleSpray {
    /**
     * The type is always HOLD, since the beam fires only on ticks while the key is held.
     */
    public AbilityHandBeam(String abilityId) {
        super(abilityId, AbilityType.HOLD);
    }

    @Override
    public GeoRenderLayer<ThematicArmor> abilityRenderLayer(ThematicArmorRenderer armorRenderer) {
        return new HandBeamRenderLayer<>(armorRenderer, getId());
    }

    @Override
    protected void spray(class_1657 playerEntity) {
        // The effects come from effects(), so a subclass changes what the beam does without
        // touching this method.
        EntityBeam beam = new EntityBeam(playerEntity.method_37908(), playerEntity, (float) damage(playerEntity), effects());
        // The beam starts at the player's eye position before it is launched.
        beam.method_33574(playerEntity.method_33571());
        stream(playerEntity, beam);
    }

    /**
     * The default is the generic effect alone. Overrides return the full list, not an addition to
     * it.
     */
    protected List<AbilityEffect> effects() {
        return List.of(AbilityEffectRegistry.GENERIC_EFFECT);
    }

    @Override
    protected double speed() {
        // Five times the stream default of 0.8 blocks per tick.
        return 4.0;
    }
}
