/*
 * Client-side renderer for the dragon beam entity. It names the end crystal beam texture and
 * otherwise leaves all drawing to the base entity renderer.
 */
package bond.thematic.mod.entity.renderer;

import bond.thematic.mod.entity.living.EntityDragonBeam;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5617;
import net.minecraft.class_897;

@Environment(EnvType.CLIENT)
public class DragonBeamRenderer extends class_897<EntityDragonBeam> {

    /**
     * Parsed without a namespace, so it resolves to the game's default namespace and reuses the
     * built-in end crystal beam texture.
     */
    private static final class_2960 TEXTURE = class_2960.method_12829("textures/entity/end_crystal/end_crystal_beam.png");

    public DragonBeamRenderer(class_5617.class_5618 context) {
        super(context);
    }

    @Override
    public void method_3936(EntityDragonBeam dragonBeam, float yaw, float tickDelta, class_4587 matrixStack, class_4597 vertexConsumerProvider, int light) {
        // Passes every argument unchanged to the base render, adding no drawing of its own.
        super.method_3936(dragonBeam, yaw, tickDelta, matrixStack, vertexConsumerProvider, light);
    }

    @Override
    public class_2960 method_3931(EntityDragonBeam dragonBeam) {
        // The same shared identifier is returned for every beam entity.
        return TEXTURE;
    }
}
