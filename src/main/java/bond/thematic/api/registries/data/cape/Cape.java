/*
 * Draws a cape or glider as a strip of partCount quads, each bent by points from a per-entity
 * simulation. render picks the vertex buffer and applies a base transform that depends on whether
 * simulation is a GliderSimulation, then walks the parts from 0 upward. For each part,
 * modifyPoseStackSimulation adds a transform built from lerped simulation points and a time-based
 * swing. The back and front faces are then emitted between the previous part's matrix and the
 * current one, so neighbouring quads share an edge. Blending is switched on for the draw and
 * turned off in a finally block.
 */
package bond.thematic.api.registries.data.cape;

import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.armors.armor.client.ThematicArmorRenderer;
import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.api.registries.data.cape.simulation.CapeSimulation;
import bond.thematic.api.registries.data.cape.simulation.GliderSimulation;
import bond.thematic.api.registries.data.cape.simulation.Simulation;
import bond.thematic.api.registries.data.cape.simulation.Vector3;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1531;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_7833;

import org.joml.Matrix4f;

import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.renderer.GeoArmorRenderer;

@SuppressWarnings("ALL")
public record Cape(int partCount, float height, float width, float thickness, class_2960 texture, class_2960 shinyTexture, Simulation simulation) {
    /**
     * Converts the bone's pivot from sixteenths to whole units before translating, so a pivot Y of
     * 24 moves the pose stack by 1.5.
     */
    public static void translateToPivotPoint(class_4587 poseStack, GeoBone part) {
        poseStack.method_46416(part.getPivotX() / 16, part.getPivotY() / 16, part.getPivotZ() / 16);
    }

    /**
     * The shiny texture is used only when it is set and shiny is true; in every other case the
     * layer is built from texture, so a null shinyTexture is allowed.
     */
    public class_4588 getVertexConsumer(class_4597 multiBufferSource, boolean shiny) {
        class_1921 renderLayer = null;
        if (shinyTexture != null && shiny) {
            renderLayer = class_1921.method_23576(shinyTexture);
        }
        if (renderLayer == null) {
            renderLayer = class_1921.method_23576(texture);
        }
        return multiBufferSource.getBuffer(renderLayer);
    }

    /**
     * delta is passed to the simulation points' lerp calls, and light is written unchanged into
     * each vertex.
     */
    public void render(class_4587 poseStack, class_4597 multiBufferSource, class_1309 livingEntity, GeoArmorRenderer<ThematicArmor> armorRenderer, float delta, int light) {
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        try {

            // Nothing is drawn unless the renderer's current stack holds a ThematicArmor, and the
            // finally block still runs in that case.
            if (armorRenderer.getCurrentStack().method_7909() instanceof ThematicArmor armor) {
                class_4588 bufferBuilder = getVertexConsumer(multiBufferSource, ThematicArmor.isShiny(armorRenderer.getCurrentStack()));
                float alpha = ThematicArmorRenderer.getTransparency(armorRenderer.getCurrentEntity());
                if (armor.isUnknown(livingEntity.method_6118(class_1304.field_6174))) {
                    class_1921 renderLayer = class_1921.method_23574();
                    bufferBuilder = multiBufferSource.getBuffer(renderLayer);
                }

                // Below full opacity the buffer switches to a method_24294 layer built on the
                // plain texture, so the shiny texture is not used while translucent.
                if (alpha < 1f) {
                    bufferBuilder = multiBufferSource.getBuffer(class_1921.method_24294(texture, true));
                }


                RenderSystem.enableBlend();
                RenderSystem.defaultBlendFunc();

                // This check runs after the alpha check, so the method_23574 layer wins over the
                // translucent one when both apply.
                if (armor.isUnknown(livingEntity.method_6118(class_1304.field_6174))) {
                    class_1921 renderLayer = class_1921.method_23574();
                    bufferBuilder = multiBufferSource.getBuffer(renderLayer);
                }
                RenderSystem.enableBlend();
                RenderSystem.defaultBlendFunc();

                float newWidth = width;
                if (simulation instanceof GliderSimulation) {
                    newWidth = width;
                    poseStack.method_22907(class_7833.field_40714.rotationDegrees(180));
                    poseStack.method_22907(class_7833.field_40716.rotationDegrees(180));
                    poseStack.method_22907(class_7833.field_40717.rotationDegrees(0));
                    poseStack.method_22904(0d,-1.95d,-0.19d);
                } else {
                    // The lift is 24/pixelWidth plus 0.125/pixelWidth, which gives 1.5078125 with
                    // 16 and about 1.462 with 16.5.
                    float pixelWidth = livingEntity.method_5715() ? 16.5f : 16.0f;
                    poseStack.method_22904(0d, (24f / pixelWidth) + ((0.125d / pixelWidth)), 0.125d);
                    poseStack.method_22907(class_7833.field_40714.rotationDegrees(180));
                    poseStack.method_22907(class_7833.field_40716.rotationDegrees(180));
                    poseStack.method_22907(class_7833.field_40717.rotationDegrees(0));
                }
                // Stays null until the first part, which then uses its own matrix for both edges.
                Matrix4f oldPositionMatrix = null;
                for (int part = 0; part < partCount; part++) {
                    modifyPoseStackSimulation(poseStack, livingEntity, armorRenderer, delta, part);


                    if (oldPositionMatrix == null) {
                        oldPositionMatrix = poseStack.method_23760().method_23761();
                    }
                    // Each part covers y from part*height/partCount to (part+1)*height/partCount;
                    // with height 1.6 and 16 parts, part 3 spans 0.3 to 0.4. The back face at z =
                    // -thickness takes the matrices as (current, previous) and the front face at z
                    // = 0 takes them as (previous, current). Inside each method, that order puts
                    // the lower y edge on the previous matrix and the upper edge on the current
                    // one.
                    renderBackCape(bufferBuilder, poseStack.method_23760().method_23761(), oldPositionMatrix, newWidth, (part + (1)) * (height / partCount), -thickness, -newWidth, part * (height / partCount), -thickness, part, light, alpha);
                    renderFrontCape(bufferBuilder, oldPositionMatrix, poseStack.method_23760().method_23761(), newWidth, (part + (1)) * (height / partCount), 0, -newWidth, part * (height / partCount), 0, part, light, alpha);
                    // Copied so that the next part's lower edge keeps this part's transform after
                    // the following iteration changes the pose stack.
                    oldPositionMatrix = new Matrix4f(poseStack.method_23760().method_23761());
                    // Balances the method_22903 call that modifyPoseStackSimulation makes before
                    // any early return, so each part starts again from the base transform set
                    // before the loop.
                    poseStack.method_22909();

                }
            }
        } finally {
            // Runs even when drawing throws, so blending is turned off either way.
            RenderSystem.disableBlend();
        }


    }

    /**
     * Only the type of this.simulation is read here. The points come from the entity's own
     * component: capeSimulation for a CapeSimulation, gliderSimulation otherwise.
     */
    private void modifyPoseStackSimulation(class_4587 poseStack, class_1309 livingEntity, GeoArmorRenderer<ThematicArmor> armorRenderer, float delta, int part) {
        Simulation currentSim = null;
        boolean isCape = false;
        if (this.simulation instanceof CapeSimulation) {
            currentSim = EntityComponents.SIMULATION.get(livingEntity).capeSimulation();
            isCape = true;
        } else
            currentSim = EntityComponents.SIMULATION.get(livingEntity).gliderSimulation();
        poseStack.method_22903();
        // An empty simulation leaves the part with only the base transform, still inside the entry
        // opened just above.
        if (currentSim.getPoints().isEmpty()) return;
        if (isCape) {
            // Offsets are measured from point 0 and x is clamped to 0 or below. Because y also
            // subtracts part, a point hanging exactly part units below point 0 gives y = 0. This
            // branch indexes points by part, so a non-empty cape simulation needs at least
            // partCount points.
            float x = currentSim.getPoints().get(part).getLerpX(delta) - currentSim.getPoints().get(0).getLerpX(delta);
            if (x > 0) x = 0;
            float y = currentSim.getPoints().get(0).getLerpY(delta) - part - currentSim.getPoints().get(part).getLerpY(delta);
            float z = currentSim.getPoints().get(0).getLerpZ(delta) - currentSim.getPoints().get(part).getLerpZ(delta);
            float sidewaysRotationOffset = 0;
            float partRotation = rotation(delta, part, currentSim);
            float naturalWindSwing = swing(livingEntity, part, livingEntity.method_5869());
            poseStack.method_22907(class_7833.field_40718.rotationDegrees(sidewaysRotationOffset / 2));
            // The tilt is 6 plus the height field plus the swing, all in degrees; height 1.6 with
            // zero swing gives 7.6.
            poseStack.method_22907(class_7833.field_40714.rotationDegrees((6) + (height) + (naturalWindSwing)));
            poseStack.method_22907(class_7833.field_40716.rotationDegrees(180 - sidewaysRotationOffset / 2));
            poseStack.method_46416(-z / partCount, y / partCount, x / partCount);
            poseStack.method_22904(0d, 0.03, -0.03);

            // Translating up by part/partCount, rotating, then translating back turns the part
            // about that point rather than about the segment origin; with 4 parts, part 2 turns
            // about 0.5.
            poseStack.method_46416(0, (part * 1f) / (float) partCount, 0f / partCount);
            poseStack.method_22907(class_7833.field_40714.rotationDegrees((-(partRotation))));
            poseStack.method_46416(0, (-part * 1f) / (float) partCount, 0f / partCount);
            poseStack.method_22904(0d, -0.03, +0.03);

        } else {
            // Unlike the cape branch, the glider branch stops when fewer than part+1 points exist.
            if (currentSim.getPoints().isEmpty() || currentSim.getPoints().size() <= (part)) return;
            float x = currentSim.getPoints().get(part).getLerpX(delta) - currentSim.getPoints().get(0).getLerpX(delta);
            float y = currentSim.getPoints().get(0).getLerpY(delta) - part - currentSim.getPoints().get(part).getLerpY(delta);
            float z = currentSim.getPoints().get(0).getLerpZ(delta) - currentSim.getPoints().get(part).getLerpZ(delta);
            float sidewaysRotationOffset = 0;

            float naturalWindSwing = swing(livingEntity, part, livingEntity.method_5869());
            if (x > 0) x = 0;
            // Shadows the height field, so the glider's tilt is a fixed 14 degrees plus the swing.
            float height = 8f;
            poseStack.method_22907(class_7833.field_40714.rotationDegrees((6) + (height) + (naturalWindSwing)));
            poseStack.method_22907(class_7833.field_40718.rotationDegrees(sidewaysRotationOffset / 2));
            poseStack.method_22907(class_7833.field_40716.rotationDegrees(180 - sidewaysRotationOffset / 2));
            poseStack.method_46416(-z / partCount, y / partCount, x / partCount);
            poseStack.method_46416(0, (part * 1f) / (float) partCount, 0);
            poseStack.method_46416(0, (-part * 1f) / (float) partCount, 0);
            poseStack.method_22904(0d, -0.03, -0.04000000000000001);
        }
    }


    /**
     * Each part's angle comes from the direction from its point to the next point, which needs
     * index i+1 for every part but the last.
     */
    private float rotation(float tickDelta, int i, Simulation simulation) {
        // The last part has no following part to measure against, so it takes the angle of the
        // segment before it; a cape of one part has none either and hangs straight down.
        if (i == partCount - 1) {
            return i > 0 ? rotation(tickDelta, i - 1, simulation) : (float) angle(new Vector3(0, 0, 0), new Vector3(0, -1, 0));
        }
        return (float) angle(
                simulation.getPoints().get(i).getLerpedPos(tickDelta),
                simulation.getPoints().get(i + 1).getLerpedPos(tickDelta)
        );

    }

    private double angle(Vector3 a, Vector3 b) {
        Vector3 difference = b.subtract(a);
        // atan2 takes x before y, so the angle is measured from the +Y axis toward +X and then
        // offset by 220. A difference of (0, -1) gives 180 + 220 = 400.
        return Math.toDegrees(Math.atan2(difference.x, difference.y)) + 220;
    }

    // Time-based sine wave along the cloth; slower when underwater, damped on armor stands
    private float swing(class_1309 livingEntity, int i, boolean isUnderwater) {
        // time advances one step every speed milliseconds and wraps at 360, so a full cycle takes
        // 1080 ms normally and 3240 ms when isUnderwater is true.
        long speed = isUnderwater ? 9 : 3;
        long time = (System.currentTimeMillis() / speed) % 360;
        float relativePart = (float) (i + 1) / (float) partCount;
        // The phase is shifted by (i + 1)/partCount of a full turn, so the wave travels along the
        // parts. The amplitude is 3 degrees, or 1.95 after the 0.65 scale.
        double sin = Math.sin(Math.toRadians(relativePart * 360f - time)) * 3;
        if (livingEntity instanceof class_1531)
            return (float) sin * 0.65f;
        return (float) sin;
    }

    /**
     * Emits one quad using the left half of the texture, U 0 to 0.5.
     */
    private void renderBackCape(class_4588 bufferBuilder, Matrix4f matrix, Matrix4f oldMatrix, float x1, float y1, float z1, float x2, float y2, float z2, int partOfCloth, int light, float alpha) {
        if (x1 < x2) {
            float helper = x1;
            x1 = x2;
            x2 = helper;
        }

        if (y1 < y2) {
            float helper = y1;
            y1 = y2;
            y2 = helper;

            {
                // The matrices are swapped together with the y values, so each edge stays on the
                // transform it was paired with.
                Matrix4f helperMatrix = matrix;
                matrix = oldMatrix;
                oldMatrix = helperMatrix;
            }
        }

        float minU = 0f;
        float maxU = 0.5f;
        float minV = 0f;
        float maxV = (1f);

        float deltaV = maxV - minV;
        // Each part takes an equal V slice; with 4 parts, part 1 samples V 0.25 to 0.5.
        float vPerPart = deltaV / partCount;
        maxV = minV + (vPerPart * (partOfCloth + 1));
        minV = minV + (vPerPart * partOfCloth);

        // The order runs along the lower edge, then back along the upper edge. The front face
        // lists its corners with the opposite winding, so the two faces point in opposite
        // directions.
        bufferBuilder.method_22918(oldMatrix, x1, y2, z1).method_22915(1f, 1f, 1f, alpha).method_22913(maxU, minV).method_22922(class_4608.field_21444).method_22916(light).method_22914(1f, 0, 0).method_1344();
        bufferBuilder.method_22918(oldMatrix, x2, y2, z1).method_22915(1f, 1f, 1f, alpha).method_22913(minU, minV).method_22922(class_4608.field_21444).method_22916(light).method_22914(1f, 0, 0).method_1344();
        bufferBuilder.method_22918(matrix, x2, y1, z2).method_22915(1f, 1f, 1f, alpha).method_22913(minU, maxV).method_22922(class_4608.field_21444).method_22916(light).method_22914(1f, 0, 0).method_1344();
        bufferBuilder.method_22918(matrix, x1, y1, z2).method_22915(1f, 1f, 1f, alpha).method_22913(maxU, maxV).method_22922(class_4608.field_21444).method_22916(light).method_22914(1f, 0, 0).method_1344();
    }

    private void renderFrontCape(class_4588 bufferBuilder, Matrix4f matrix, Matrix4f oldMatrix, float x1, float y1, float z1, float x2, float y2, float z2, int partOfCloth, int light, float alpha) {
        if (x1 < x2) {
            float helper = x1;
            x1 = x2;
            x2 = helper;
        }

        if (y1 < y2) {
            float helper = y1;
            y1 = y2;
            y2 = helper;

            {
                Matrix4f helperMatrix = matrix;
                matrix = oldMatrix;
                oldMatrix = helperMatrix;
            }
        }
        // Uses the right half of the texture, and minU is placed at x1 where the back face places
        // maxU, so U is mirrored between the faces.
        float minU = 0.5f;
        float maxU = 1.0f;
        float minV = 0f;
        float maxV = (1f);
        float deltaV = maxV - minV;
        float vPerPart = deltaV / partCount;
        maxV = minV + (vPerPart * (partOfCloth + 1));
        minV = minV + (vPerPart * partOfCloth);

        bufferBuilder.method_22918(oldMatrix, x1, y1, z1).method_22915(1f, 1f, 1f, alpha).method_22913(minU, maxV).method_22922(class_4608.field_21444).method_22916(light).method_22914(1f, 0, 0).method_1344();
        bufferBuilder.method_22918(oldMatrix, x2, y1, z1).method_22915(1f, 1f, 1f, alpha).method_22913(maxU, maxV).method_22922(class_4608.field_21444).method_22916(light).method_22914(1f, 0, 0).method_1344();
        bufferBuilder.method_22918(matrix, x2, y2, z2).method_22915(1f, 1f, 1f, alpha).method_22913(maxU, minV).method_22922(class_4608.field_21444).method_22916(light).method_22914(1f, 0, 0).method_1344();
        bufferBuilder.method_22918(matrix, x1, y2, z2).method_22915(1f, 1f, 1f, alpha).method_22913(minU, minV).method_22922(class_4608.field_21444).method_22916(light).method_22914(1f, 0, 0).method_1344();
    }
}
