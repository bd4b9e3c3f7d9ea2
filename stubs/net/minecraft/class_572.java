// Stand-in for Minecraft's BipedEntityModel (class_572), not the game's code: the seven parts of a biped and its head pose.
package net.minecraft;

import java.util.function.Function;

public class class_572<T extends class_1309> extends class_583<T> {
    public final class_630 field_3398;
    public final class_630 field_3394;
    public final class_630 field_3391;
    public final class_630 field_3401;
    public final class_630 field_27433;
    public final class_630 field_3392;
    public final class_630 field_3397;
    public boolean field_3400;
    public float field_3396;

    public class_572(class_630 root) {
        this(root, class_1921::method_23578);
    }

    // A null root (renderers that draw their own models) leaves the parts null.
    public class_572(class_630 root, Function<class_2960, class_1921> renderLayerFactory) {
        super(renderLayerFactory);
        this.field_3398 = root == null ? null : root.method_32086("head");
        this.field_3394 = root == null ? null : root.method_32086("hat");
        this.field_3391 = root == null ? null : root.method_32086("body");
        this.field_3401 = root == null ? null : root.method_32086("right_arm");
        this.field_27433 = root == null ? null : root.method_32086("left_arm");
        this.field_3392 = root == null ? null : root.method_32086("right_leg");
        this.field_3397 = root == null ? null : root.method_32086("left_leg");
    }

    @Override
    public void method_2819(T entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {
        method_17087(entity, limbAngle, limbDistance, animationProgress, headYaw, headPitch);
    }

    public void method_17087(T entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {
        // Only the head follows the yaw and pitch here. The game's biped model also swings the
        // arms and legs and copies the head pose onto the hat.
        if (this.field_3398 != null) {
            this.field_3398.field_3675 = headYaw * 0.017453292F;
            this.field_3398.field_3654 = headPitch * 0.017453292F;
        }
    }

    public void method_2805(boolean visible) {
        for (class_630 part : new class_630[]{this.field_3398, this.field_3394, this.field_3391, this.field_3401, this.field_27433, this.field_3392, this.field_3397}) {
            if (part != null) {
                part.field_3665 = visible;
            }
        }
    }
}
