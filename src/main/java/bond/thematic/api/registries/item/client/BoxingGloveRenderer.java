package bond.thematic.api.registries.item.client;

import bond.thematic.api.registries.item.ItemBoxingGlove;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.DefaultedItemGeoModel;
import software.bernie.geckolib.renderer.GeoItemRenderer;

/**
 * Boxing glove drawn from its geo model; its spring attack plays through BoxingGloveAnimation.
 */
public class BoxingGloveRenderer extends GeoItemRenderer<ItemBoxingGlove> {
    public BoxingGloveRenderer(class_2960 id) {
        // Model, texture and spring animation are loaded from geo/item, textures/item and
        // animations/item under this id.
        super(new DefaultedItemGeoModel<>(id));
    }
}
