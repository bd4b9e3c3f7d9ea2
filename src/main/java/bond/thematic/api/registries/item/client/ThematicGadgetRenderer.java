/*
 * Hands the id to GeckoLib's defaulted item model and overrides nothing else, so each gadget
 * item's look comes from the files found under its id.
 */
package bond.thematic.api.registries.item.client;

import bond.thematic.api.registries.item.ThematicGadgetItem;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.DefaultedItemGeoModel;
import software.bernie.geckolib.renderer.GeoItemRenderer;

/**
 * Gadget item drawn from geo/item/<id> with textures/item/<id>.
 */
public class ThematicGadgetRenderer extends GeoItemRenderer<ThematicGadgetItem> {
    public ThematicGadgetRenderer(class_2960 id) {
        super(new DefaultedItemGeoModel<>(id));
    }
}
