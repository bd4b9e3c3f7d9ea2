package bond.thematic.mod.entity.model;

import bond.thematic.mod.entity.thrown.EntityChainThrow;

import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_583;
import net.minecraft.class_630;

/**
 * Scorpion's spear: the head drawn at the entity and the chain part that ChainThrowRenderer
 * stretches back to the thrower. Parts come from the SCORPION_SPEAR_MODEL_LAYER root.
 */
public class EntityScorpionSpearModel extends class_583<EntityChainThrow> {
    private final class_630 spear;
    private final class_630 chain;

    public EntityScorpionSpearModel(class_630 root) {
        // The root must have children named spear and chain, or looking them up throws.
        this.spear = root.method_32086("spear");
        this.chain = root.method_32086("chain");
    }

    /**
     * Returned so ChainThrowRenderer can draw the chain on its own.
     */
    public class_630 getChain() {
        return chain;
    }

    @Override
    public void method_2828(class_4587 matrices, class_4588 vertices, int light, int overlay, float red, float green, float blue, float alpha) {
        // Only the spear is drawn here, and the colour and alpha arguments are not passed on.
        spear.method_22698(matrices, vertices, light, overlay);
    }
}
