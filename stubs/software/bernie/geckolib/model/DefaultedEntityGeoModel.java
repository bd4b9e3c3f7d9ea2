// Stand-in for GeckoLib 4's DefaultedEntityGeoModel, not the library's code: an entity model under the "entity" folders.
package software.bernie.geckolib.model;

import net.minecraft.class_2960;
import software.bernie.geckolib.core.animatable.GeoAnimatable;

public class DefaultedEntityGeoModel<T extends GeoAnimatable> extends DefaultedGeoModel<T> {
    /** Whether the "head" bone follows the entity's look, when rendered. */
    protected final boolean turnsHead;

    public DefaultedEntityGeoModel(class_2960 assetSubpath) {
        this(assetSubpath, false);
    }

    public DefaultedEntityGeoModel(class_2960 assetSubpath, boolean turnsHead) {
        super(assetSubpath);
        // Nothing turns the head in this stub; GeckoLib does it in setCustomAnimations.
        this.turnsHead = turnsHead;
    }

    @Override
    protected String subtype() {
        return "entity";
    }

    @Override
    public DefaultedEntityGeoModel<T> withAltTexture(class_2960 altPath) {
        return (DefaultedEntityGeoModel<T>) super.withAltTexture(altPath);
    }
}
