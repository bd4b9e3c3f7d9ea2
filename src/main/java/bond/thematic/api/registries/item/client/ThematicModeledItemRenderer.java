/*
 * Passes the id straight to GeckoLib's defaulted item model, so the modelled item's geometry,
 * texture and animations all come from files named after that id.
 */
package bond.thematic.api.registries.item.client;

import bond.thematic.api.registries.item.ThematicModeledItem;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.DefaultedItemGeoModel;
import software.bernie.geckolib.renderer.GeoItemRenderer;

/**
 * Plain modelled item drawn from its geo model.
 */
public class ThematicModeledItemRenderer extends GeoItemRenderer<ThematicModeledItem> {
    public ThematicModeledItemRenderer(class_2960 id) {
        super(new DefaultedItemGeoModel<>(id));
    }
}
