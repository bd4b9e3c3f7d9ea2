/*
 * The id passed in decides which model, texture and animation files GeckoLib's defaulted item
 * model loads; nothing else is overridden.
 */
package bond.thematic.api.registries.item.client;

import bond.thematic.api.registries.item.ItemTaser;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.DefaultedItemGeoModel;
import software.bernie.geckolib.renderer.GeoItemRenderer;

/**
 * Taser item drawn from its geo model.
 */
public class TaserRenderer extends GeoItemRenderer<ItemTaser> {
    public TaserRenderer(class_2960 id) {
        super(new DefaultedItemGeoModel<>(id));
    }
}
