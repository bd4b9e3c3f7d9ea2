package bond.thematic.api.registries.item.client;

import net.minecraft.class_1792;
import net.minecraft.class_2960;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.model.DefaultedItemGeoModel;
import software.bernie.geckolib.renderer.GeoItemRenderer;

/**
 * Weapon and shield items: both kinds share this renderer, so it takes any animated item.
 */
public class ThematicWeaponRenderer<T extends class_1792 & GeoAnimatable> extends GeoItemRenderer<T> {
    public ThematicWeaponRenderer(class_2960 id) {
        // Any item that is also GeoAnimatable fits; its id names the geo and texture files.
        super(new DefaultedItemGeoModel<>(id));
    }
}
