/*
 * Item renderer whose GeckoLib model is resolved from the `thematic` namespace and the given id.
 */
package bond.thematic.api.abilities.weapon.client;

import bond.thematic.api.abilities.weapon.LassoItem;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.DefaultedItemGeoModel;
import software.bernie.geckolib.renderer.GeoItemRenderer;

public class LassoItemRenderer extends GeoItemRenderer<LassoItem> {
    public LassoItemRenderer(String armorId) {
        super(new DefaultedItemGeoModel<>(class_2960.method_43902("thematic", armorId)));
    }
}
