/*
 * Client-side renderer for the particle spray entity that draws nothing. Both the texture lookup
 * and the render body are empty stubs.
 */
package bond.thematic.mod.entity.renderer;

import bond.thematic.mod.entity.living.EntityParticleSpray;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5617;
import net.minecraft.class_897;

@Environment(value = EnvType.CLIENT)
public class ParticleSprayEntityRenderer extends class_897<EntityParticleSpray> {

    public ParticleSprayEntityRenderer(class_5617.class_5618 context) {
        super(context);
    }

    @Override
    public class_2960 method_3931(EntityParticleSpray entity) {
        // Null texture, since render never draws geometry that could use it.
        return null;
    }

    @Override
    public void method_3936(EntityParticleSpray entity, float yaw, float tickDelta, class_4587 matrixStack, class_4597 vertexConsumerProvider, int light) {
        // Does nothing, doesn't render.
    }
}
