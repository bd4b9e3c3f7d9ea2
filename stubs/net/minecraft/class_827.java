// Stand-in for Minecraft's BlockEntityRenderer (class_827), not the game's code: renders a block entity; draws nothing.
package net.minecraft;

public interface class_827<T extends class_2586> {
    /**
     * This default draws nothing, unlike the game's render, which every block-entity renderer must
     * implement.
     */
    default void method_3569(T entity, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light, int overlay) {
    }
}
