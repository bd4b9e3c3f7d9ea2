/*
 * Draws the food item through GeckoLib with a defaulted item model, which derives its model,
 * texture and animation paths from the id passed in.
 */
package bond.thematic.api.registries.item.client;

import bond.thematic.api.registries.item.ThematicFoodItem;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.DefaultedItemGeoModel;
import software.bernie.geckolib.renderer.GeoItemRenderer;

/**
 * Food item drawn from its geo model.
 */
public class ThematicFoodRenderer extends GeoItemRenderer<ThematicFoodItem> {
    public ThematicFoodRenderer(class_2960 id) {
        super(new DefaultedItemGeoModel<>(id));
    }
}
