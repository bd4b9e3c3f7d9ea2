/*
 * A renderer for the chair entity that draws nothing. It points at a transparent texture and
 * reports itself visible from every view.
 */
package bond.thematic.mod.entity.renderer;

import bond.thematic.mod.entity.living.EntityChair;

import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4604;
import net.minecraft.class_5617;
import net.minecraft.class_897;

public class ChairEntityRenderer extends class_897<EntityChair> {
    public ChairEntityRenderer(class_5617.class_5618 ctx) {
        super(ctx);
    }

    @Override
    public class_2960 method_3931(EntityChair entity) {
        // A fully transparent texture, so anything that still samples this texture shows nothing.
        return new class_2960("thematic", "textures/entity/transparent.png");
    }

    @Override
    public boolean method_3933(EntityChair entity, class_4604 frustum, double x, double y, double z) {
        // Returns true for any frustum or position, so the chair is never culled.
        return true;
    }

    @Override
    public void method_3936(EntityChair entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {}
}
