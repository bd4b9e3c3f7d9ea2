// Stand-in for Minecraft's VertexConsumer (class_4588), not the game's code: takes vertex data and keeps none.
package net.minecraft;

import org.joml.Matrix4f;
import org.joml.Vector4f;

/**
 * Unlike the game's vertex consumers, every setter here ignores its arguments and returns this, so
 * nothing is stored.
 */
public interface class_4588 {
    default class_4588 method_22912(double x, double y, double z) {
        return this;
    }

    default class_4588 method_22918(Matrix4f matrix, float x, float y, float z) {
        Vector4f vector = matrix.transform(new Vector4f(x, y, z, 1.0F));
        return method_22912(vector.x(), vector.y(), vector.z());
    }

    default class_4588 method_22915(float red, float green, float blue, float alpha) {
        return this;
    }

    default class_4588 method_22913(float u, float v) {
        return this;
    }

    default class_4588 method_22922(int overlay) {
        return this;
    }

    default class_4588 method_22916(int light) {
        return this;
    }

    default class_4588 method_22914(float x, float y, float z) {
        return this;
    }

    default void method_1344() {
    }

    /** A whole vertex, written part by part as the game's default does. */
    default void method_23919(float x, float y, float z, float red, float green, float blue, float alpha, float u, float v, int overlay, int light, float normalX, float normalY, float normalZ) {
        method_22912(x, y, z);
        method_22915(red, green, blue, alpha);
        method_22913(u, v);
        method_22922(overlay);
        method_22916(light);
        method_22914(normalX, normalY, normalZ);
        method_1344();
    }
}
