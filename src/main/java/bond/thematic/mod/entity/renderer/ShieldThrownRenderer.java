/*
 * Renders a thrown shield with GeckoLib using a defaulted model built on the ww_shield resource
 * id. The texture is chosen from the thrown item stack: a ThematicShield with a weaponId gets a
 * texture named after that id. Every other case falls back to the default texture from the base
 * renderer.
 */
package bond.thematic.mod.entity.renderer;

import bond.thematic.api.registries.item.ThematicShield;
import bond.thematic.mod.entity.thrown.EntityShieldThrown;

import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_5617;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.model.DefaultedEntityGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class ShieldThrownRenderer extends GeoEntityRenderer<EntityShieldThrown> {
    public ShieldThrownRenderer(class_5617.class_5618 renderManager) {
        // The defaulted GeckoLib model derives its geometry, animation and texture paths from this
        // single thematic:ww_shield id.
        super(renderManager, new DefaultedEntityGeoModel(class_2960.method_43902("thematic", "ww_shield")));
    }

    @Override
    public void preRender(class_4587 poseStack, EntityShieldThrown animatable, BakedGeoModel model, class_4597 bufferSource, class_4588 buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // Only calls the base preRender and adds no transforms of its own.
        super.preRender(poseStack, animatable, model, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, red, green, blue, alpha);
    }

    @Override
    public class_2960 method_3931(EntityShieldThrown animatable) {
        // The item carried by the thrown entity decides the texture; without one, the default is
        // used.
        if (animatable.method_7445() != null) {
            if (animatable.method_7445().method_7909() instanceof ThematicShield thematicShield) {
                // A shield with no weaponId keeps the defaulted ww_shield texture.
                if (thematicShield.weaponId == null) {
                    return super.method_3931(animatable);
                } else {
                    // Keeps the default texture's namespace and swaps the path, so weaponId
                    // "example" gives textures/entity/example.png in that namespace.
                    return class_2960.method_43902(super.method_3931(animatable).method_12836(), "textures/entity/" + thematicShield.weaponId + ".png");
                }
            }
        }
        // Reached when the stack is null or its item is not a ThematicShield.
        return super.method_3931(animatable);
    }
}
