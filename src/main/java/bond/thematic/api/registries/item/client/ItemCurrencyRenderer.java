package bond.thematic.api.registries.item.client;

import net.minecraft.class_1792;
import net.minecraft.class_2960;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.model.DefaultedItemGeoModel;
import software.bernie.geckolib.renderer.GeoItemRenderer;

/**
 * The coins share this renderer; the id picks each coin's model and texture.
 */
public class ItemCurrencyRenderer<T extends class_1792 & GeoAnimatable> extends GeoItemRenderer<T> {
    public ItemCurrencyRenderer(class_2960 id) {
        // Files are loaded as geo/item/<path> and textures/item/<path> of the id, so each coin
        // needs both.
        super(new DefaultedItemGeoModel<>(id));
    }
}
