/*
 * Points GeckoLib at the geometry, texture and animation files for ConstructItem, found from the
 * given asset subpath inside the item subfolder.
 */
package bond.thematic.api.registries.item.construct.client;

import bond.thematic.api.registries.item.construct.ConstructItem;

import net.minecraft.class_2960;

import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.DefaultedItemGeoModel;

public class ConstructModel extends DefaultedItemGeoModel<ConstructItem> {


    public ConstructModel(class_2960 assetSubpath) {
        super(assetSubpath);
    }

    /**
     * GeckoLib's defaulted models put this subtype as the folder under each asset kind, so every
     * file is looked up in an item directory.
     */
    @Override
    protected String subtype() {
        return "item";
    }

    @Override
    public void setCustomAnimations(ConstructItem animatable, long instanceId, AnimationState<ConstructItem> animationState) {
        super.setCustomAnimations(animatable, instanceId, animationState);
    }
}
