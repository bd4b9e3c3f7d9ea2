/*
 * Renderer for EntityPiranha, built on a class_615 model from the class_5602.field_27669 layer
 * with 0.15 as the third superclass value. Every piranha gets the one B_TEXTURE. method_4058 adds
 * a sway rotation on top of the superclass transform and, when method_5799 is false, shifts the
 * fish and turns it 90 degrees.
 */
package bond.thematic.mod.entity.model;

import bond.thematic.mod.entity.living.EntityPiranha;

import net.minecraft.class_2960;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5597;
import net.minecraft.class_5602;
import net.minecraft.class_5617;
import net.minecraft.class_615;
import net.minecraft.class_7833;
import net.minecraft.class_927;

public class PiranhaRenderer extends class_927<EntityPiranha, class_5597<EntityPiranha>>
{
    /**
     * One texture for every piranha; method_3931 ignores its argument and returns this.
     */
    private static final class_2960 B_TEXTURE = class_2960.method_12829("textures/entity/fish/tropical_b.png");

    public PiranhaRenderer(class_5617.class_5618 context)
    {
        super(context, new class_615(context.method_32167(class_5602.field_27669)), 0.15f);
    }

    @Override
    public class_2960 method_3931(EntityPiranha tropicalFishEntity)
    {
        return PiranhaRenderer.B_TEXTURE;
    }

    @Override
    public void method_4072(EntityPiranha tropicalFishEntity, float yaw, float tickDelta, class_4587 matrixStack, class_4597 vertexConsumerProvider, int light)
    {
        // Only delegates, so drawing is exactly the superclass behaviour.
        super.method_4072(tropicalFishEntity, yaw, tickDelta, matrixStack, vertexConsumerProvider, light);
    }

    @Override
    protected void method_4058(EntityPiranha tropicalFishEntity, class_4587 matrixStack, float animationProgress, float bodyYaw, float tickDelta)
    {
        super.method_4058(tropicalFishEntity, matrixStack, animationProgress, bodyYaw, tickDelta);
        // The angle in degrees is 4.3 times the class_3532.method_15374 value of 0.6 *
        // animationProgress.
        float swingAngle = 4.3F * class_3532.method_15374(0.6F * animationProgress);
        // Applied after the superclass call, so the sway is added on top of its transform rather
        // than replacing it.
        matrixStack.method_22907(class_7833.field_40716.rotationDegrees(swingAngle));

        // Lay the fish on its side when out of water
        if (!tropicalFishEntity.method_5799())
        {
            // The shift comes before the 90-degree turn, so it is measured along the fish's
            // unturned axes. Swapping the two calls would move it along different axes.
            matrixStack.method_46416(0.2F, 0.1F, 0.0f);
            matrixStack.method_22907(class_7833.field_40718.rotationDegrees(90f));
        }
    }
}
