/*
 * Draws an EntityAngryPlayer by rendering its thematic armor through a fixed GeckoLib armor model
 * instead of a normal entity model. The texture comes from ThematicHelper for that armor, and
 * AzureHelper does the drawing. All drawing happens between a pose push and a pop in a finally
 * block, so the shared matrix stack is left as it was found.
 */
package bond.thematic.mod.entity.renderer;

import bond.thematic.api.util.AzureHelper;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.entity.living.EntityAngryPlayer;

import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5617;
import net.minecraft.class_897;

import software.bernie.geckolib.cache.GeckoLibCache;
import software.bernie.geckolib.cache.object.BakedGeoModel;

public class AngryPlayerRenderer extends class_897<EntityAngryPlayer> {

    public AngryPlayerRenderer(class_5617.class_5618 ctx) {
        super(ctx);
    }

    @Override
    public class_2960 method_3931(EntityAngryPlayer entity) {
        // No texture is supplied here; render builds its own render type from the armor's texture
        // instead of using this method.
        return null;
    }

    @Override
    public void method_3936(EntityAngryPlayer entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
        matrices.method_22903();
        try {
            // The baked model is looked up in GeckoLib's cache by one fixed resource path, so
            // every angry player uses the same model whatever armor it wears.
            BakedGeoModel geoModel = GeckoLibCache.getBakedModels().get(class_2960.method_43902("thematic", "geo/armor/superman.geo.json"));
            // The texture comes from the entity's thematic armor, with null as ThematicHelper's
            // second argument.
            class_1921 renderType = class_1921.method_25448(ThematicHelper.getTextureLocation(entity.getThematicArmor(), null));
            // Draws with the default overlay and a white, fully opaque tint (1, 1, 1, 1), so the
            // texture's own colours show unchanged.
            AzureHelper.renderAnimatable(matrices, entity.getThematicArmor(), geoModel, renderType, vertexConsumers, vertexConsumers.getBuffer(renderType), true, 0, light, class_4608.field_21444, 1, 1, 1, 1);
        } finally {
            // The pop sits in finally so the caller's matrix stack stays balanced even if model
            // lookup or drawing throws.
            matrices.method_22909();
        }
    }
}
