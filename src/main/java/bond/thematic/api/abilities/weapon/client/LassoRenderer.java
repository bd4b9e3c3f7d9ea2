/*
 * GeckoLib armor renderer for `LassoItem` whose model comes from the given identifier. It shows
 * every armor bone only for the head slot. The texture is left to the superclass.
 */
package bond.thematic.api.abilities.weapon.client;

import bond.thematic.api.abilities.weapon.LassoItem;

import net.minecraft.class_1304;
import net.minecraft.class_2960;

import software.bernie.geckolib.model.DefaultedItemGeoModel;
import software.bernie.geckolib.renderer.GeoArmorRenderer;

public class LassoRenderer extends GeoArmorRenderer<LassoItem> {
    public LassoRenderer(class_2960 armor) {
        super(new DefaultedItemGeoModel<>(armor));
    }

    @Override
    protected void applyBoneVisibilityBySlot(class_1304 currentSlot) {
        // For any other slot this override changes no bone visibility and does not call the
        // superclass.
        if (currentSlot == class_1304.field_6169) {
            this.setBoneVisible(this.head, true);
            this.setBoneVisible(this.body, true);
            this.setBoneVisible(this.rightArm, true);
            this.setBoneVisible(this.leftArm, true);
            this.setBoneVisible(this.rightLeg, true);
            this.setBoneVisible(this.leftLeg, true);
            this.setBoneVisible(this.rightBoot, true);
            this.setBoneVisible(this.leftBoot, true);
        }
    }

    @Override
    public class_2960 getTextureLocation(LassoItem animatable) {
        // Pure delegation to the superclass.
        return super.getTextureLocation(animatable);
    }
}
