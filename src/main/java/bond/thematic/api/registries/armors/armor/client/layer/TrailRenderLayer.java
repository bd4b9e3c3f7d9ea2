package bond.thematic.api.registries.armors.armor.client.layer;

import bond.thematic.api.registries.armors.trail.codec.LightningTrail;
import bond.thematic.api.registries.entity.EntitySpeedLine;
import bond.thematic.api.util.ThematicHelper;

import net.minecraft.class_1309;
import net.minecraft.class_1921;
import net.minecraft.class_243;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;

import org.joml.Matrix4f;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoArmorRenderer;
import software.bernie.geckolib.renderer.GeoRenderer;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

/**
 * The speedster trail of a suit that has a lightning trail: while its wearer runs, a bolt in the
 * trail colour from where the wearer was a tick ago, and one through each after-image
 * (EntitySpeedLine) around the wearer, fading with it.
 */
public class TrailRenderLayer<T extends GeoAnimatable> extends GeoRenderLayer<T> {
    /**
     * Searched in blocks on every side of the wearer's box, so after-images up to 16 blocks beyond
     * its edges are drawn.
     */
    private static final double AFTER_IMAGE_RANGE = 16;

    public TrailRenderLayer(GeoRenderer<T> renderer) {
        super(renderer);
    }

    @Override
    public void render(class_4587 poseStack, T animatable, BakedGeoModel bakedModel, class_1921 renderType, class_4597 bufferSource, class_4588 buffer, float partialTick, int packedLight, int packedOverlay) {
        // Draws only for a living wearer under an armor renderer; a suit in hand or in an
        // inventory gets no trail.
        if (!(renderer instanceof GeoArmorRenderer<?> armorRenderer) || !(armorRenderer.getCurrentEntity() instanceof class_1309 wearer)) return;
        LightningTrail trail = ThematicHelper.trail(wearer);
        // A wearer with no lightning trail draws nothing.
        if (trail == null) return;
        // Every bolt goes into this one buffer, whatever render type the layer was called with.
        class_4588 lightning = bufferSource.getBuffer(class_1921.method_23593());
        Matrix4f matrix = poseStack.method_23760().method_23761();
        class_243 here = wearer.method_19538();
        // The offset back to where the wearer was a tick ago, drawn at full alpha. A wearer who
        // has not moved gives a zero offset, and so no bolt.
        bolt(lightning, matrix, trail.color(), 1, new class_243(wearer.field_6014, wearer.field_6036, wearer.field_5969).method_1020(here));
        // Every EntitySpeedLine in range is drawn, whoever it belongs to, and each bolt takes that
        // after-image's alpha.
        for (EntitySpeedLine line : wearer.method_37908().method_8390(EntitySpeedLine.class, wearer.method_5829().method_1014(AFTER_IMAGE_RANGE), line -> true)) {
            bolt(lightning, matrix, trail.color(), line.getAlpha(), line.method_19538().method_1020(here));
        }
    }

    /** One segment from the given offset to the wearer, whom the pose is centred on. */
    private static void bolt(class_4588 buffer, Matrix4f matrix, int color, float alpha, class_243 from) {
        // A zero offset would put both vertices on the wearer, so it is skipped.
        if (from.method_1027() == 0) return;
        float red = (color >> 16 & 255) / 255F;
        float green = (color >> 8 & 255) / 255F;
        float blue = (color & 255) / 255F;
        // Two vertices per bolt, from the offset to the pose origin where the wearer stands. A
        // colour of 0xFFAA00 gives 1.0, about 0.67 and 0.0.
        buffer.method_22918(matrix, (float) from.field_1352, (float) from.field_1351, (float) from.field_1350).method_22915(red, green, blue, alpha).method_1344();
        buffer.method_22918(matrix, 0, 0, 0).method_22915(red, green, blue, alpha).method_1344();
    }
}
