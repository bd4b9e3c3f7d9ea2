/*
 * Renders a thrown chain projectile as a spear head plus a chain stretched toward its end point.
 * The spear model is built once in the constructor from a registered model layer and reused every
 * frame. Each frame, if the projectile has an owner, the spear is drawn at the stack origin. The
 * chain is then rotated to face along the owner-to-end direction and scaled along Z by that
 * distance. With no owner, nothing is drawn.
 */
package bond.thematic.mod.entity.renderer;

import bond.thematic.mod.entity.ThematicClientEntities;
import bond.thematic.mod.entity.model.EntityScorpionSpearModel;
import bond.thematic.mod.entity.thrown.EntityChainThrow;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_1921;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5601;
import net.minecraft.class_5617;
import net.minecraft.class_583;
import net.minecraft.class_630;
import net.minecraft.class_7833;
import net.minecraft.class_876;

@Environment(value = EnvType.CLIENT)
public class ChainThrowRenderer extends class_876<EntityChainThrow> {
    /**
     * Typed as the base model class but always created as EntityScorpionSpearModel, which render
     * casts back to reach its chain part.
     */
    private final class_583<EntityChainThrow> chainThrowEntityModel;

    public ChainThrowRenderer(class_5617.class_5618 context) {
        super(context);
        this.field_4673 = 0F;  // Set this to 0 to prevent auto shadows from rendering
        this.chainThrowEntityModel = createModel(context);
    }

    /**
     * Bakes the spear's model part from the client context's model loader using the registered
     * scorpion spear layer.
     */
    private EntityScorpionSpearModel createModel(class_5617.class_5618 ctx) {
        class_5601 entityModelLayer = ThematicClientEntities.SCORPION_SPEAR_MODEL_LAYER;
        class_630 modelPart = ctx.method_32167(entityModelLayer);
        return new EntityScorpionSpearModel(modelPart);
    }

    @Override
    public void method_3875(EntityChainThrow chainThrow, float yaw, float tickDelta, class_4587 matrixStack, class_4597 vertexConsumerProvider, int light) {
        // Without an owner there is no start point for the chain, so neither the spear nor the
        // chain is drawn.
        if(chainThrow.method_24921() != null) {
            class_243 startingPos = chainThrow.method_24921().method_33571();
            // The chain ends at the target entity's eye position when a target is set, otherwise
            // at the projectile's own position.
            class_243 endingPos = chainThrow.getTargetEntity() != null ? chainThrow.getTargetEntity().method_33571() : chainThrow.method_19538();
            EntityScorpionSpearModel chainThrowEntityModel = (EntityScorpionSpearModel)this.chainThrowEntityModel;

            // The whole spear model is drawn before any rotation or scaling is pushed, so it keeps
            // the stack's current orientation.
            chainThrowEntityModel.method_2828(matrixStack, vertexConsumerProvider.getBuffer(class_1921.method_23578(method_3931(chainThrow))), light, class_4608.field_21444, 1, 1, 1, 1);

            // Only the direction and length of the owner-to-end vector are used; the chain is
            // still drawn from the stack origin. If start and end coincide, the normalized
            // direction is zero, both angles come out 0 and the Z scale is 0, which flattens the
            // chain.
            class_243 direction = endingPos.method_1020(startingPos).method_1029();
            double distance = startingPos.method_1022(endingPos);

            matrixStack.method_22903();
            try {
                // Yaw in degrees from the horizontal components: a direction of (1, 0, 0) gives
                // atan2(1, 0) = 90°.
                float yRotation = (float) (Math.atan2(direction.field_1352, direction.field_1350) * 180.0 / Math.PI);
                // Pitch in degrees from the vertical component against the horizontal length: (1,
                // 0, 0) gives atan2(0, 1) = 0°, and straight up gives 90°.
                float xRotation = (float) (Math.atan2(direction.field_1351, class_3532.method_15355((float) (direction.field_1352 * direction.field_1352 + direction.field_1350 * direction.field_1350))) * 180.0 / Math.PI);

                matrixStack.method_22907(class_7833.field_40716.rotationDegrees(-yRotation));
                // The extra −90° tips the model's axis onto the aim line; for (1, 0, 0) the stack
                // turns −90° about Y and then −90° about X.
                matrixStack.method_22907(class_7833.field_40714.rotationDegrees(xRotation - 90.0f));

                // Stretches only the local Z axis by the distance, so a 5-block gap draws the
                // chain five times its modelled Z length.
                matrixStack.method_22905(1.0f, 1.0f, (float)distance);

                chainThrowEntityModel.getChain().method_22698(matrixStack, vertexConsumerProvider.getBuffer(class_1921.method_23578(method_3931(chainThrow))), light, class_4608.field_21444);
            } finally {
                matrixStack.method_22909();
            }
        }
    }

    /**
     * The spear head and the chain both use this one texture.
     */
    @Override
    public class_2960 method_3931(EntityChainThrow entity) {
        return class_2960.method_43902("thematic", "textures/entity/scorpion_spear.png");
    }

    /**
     * The untyped render entry point casts and forwards to the typed render, so both paths draw
     * the same way.
     */
    @Override
    public void method_3936(class_1297 entity, float yaw, float tickDelta, class_4587 matrixStack, class_4597 vertexConsumerProvider, int light) {
        method_3875((EntityChainThrow) entity, yaw, tickDelta, matrixStack, vertexConsumerProvider, light);
    }
}
