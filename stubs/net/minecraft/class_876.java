// Stand-in for Minecraft's ProjectileEntityRenderer (class_876), not the game's code: a renderer for arrows; draws nothing.
package net.minecraft;

// Extends the raw renderer so that the game's bridge methods, which take any entity, can be overridden as the mod does.
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class class_876<T extends class_1665> extends class_897 {
    public class_876(class_5617.class_5618 ctx) {
        super(ctx);
    }

    @Override
    public void method_3936(class_1297 entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
        method_3875((T) entity, yaw, tickDelta, matrices, vertexConsumers, light);
    }

    public void method_3875(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
    }

    @Override
    public class_2960 method_3931(class_1297 entity) {
        return method_3931((T) entity);
    }

    public abstract class_2960 method_3931(T entity);
}
