package bond.thematic.api.abilities.weapon.client;

import bond.thematic.api.abilities.weapon.UltBlockItem;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.DefaultedItemGeoModel;
import software.bernie.geckolib.renderer.GeoItemRenderer;

/**
 * Item renderer of the restraint block, its model in the "thematic" namespace under the given id.
 */
public class UltBlockItemRenderer extends GeoItemRenderer<UltBlockItem> {
    public UltBlockItemRenderer(String id) {
        // The id sets only the path; the namespace is always "thematic", whatever item uses this
        // renderer.
        super(new DefaultedItemGeoModel<>(class_2960.method_43902("thematic", id)));
    }
}
