package bond.thematic.api.registries.armors.armor.client.layer;

import org.jetbrains.annotations.NotNull;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoRenderer;

/**
 * Render layer for the flamethrower beam effect.
 * Uses the rendering of HandBeamRenderLayer unchanged.
 *
 * @param <T> the geoanimatable type for this renderer
 */
public class FlamethrowerRenderLayer<T extends GeoAnimatable> extends HandBeamRenderLayer<T> {

    /**
     * Constructor for the flamethrower render layer.
     *
     * @param renderer The parent ThematicArmorRenderer
     * @param abilityID The ability identifier
     */
    public FlamethrowerRenderLayer(@NotNull GeoRenderer<T> renderer, @NotNull String abilityID) {
        // Behaves exactly like HandBeamRenderLayer: it draws only while an AbilityHandBeam or
        // PowerBeam is held, using this ability's model and texture overrides.
        super(renderer, abilityID);
    }

}
