package bond.thematic.api.registries.item.client;

import bond.thematic.api.registries.item.ThematicArrowItem;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.DefaultedItemGeoModel;
import software.bernie.geckolib.renderer.GeoItemRenderer;

/**
 * Arrow item drawn with the arrowhead model of its arrow id.
 */
public class ThematicArrowRenderer extends GeoItemRenderer<ThematicArrowItem> {
    public ThematicArrowRenderer(class_2960 id) {
        // The id picks the arrowhead's geo/item and textures/item files.
        super(new DefaultedItemGeoModel<>(id));
    }
}
