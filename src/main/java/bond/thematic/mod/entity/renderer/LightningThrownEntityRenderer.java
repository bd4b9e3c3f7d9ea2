package bond.thematic.mod.entity.renderer;

import bond.thematic.mod.entity.living.EntityLightningThrow;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1059;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_5617;
import net.minecraft.class_5819;
import net.minecraft.class_897;

import org.joml.Matrix4f;

/**
 * Draws no model. Each frame it builds random lightning arcs as thin colored ribbons around the
 * entity's position.
 */
@Environment(value = EnvType.CLIENT)
public class LightningThrownEntityRenderer extends class_897<EntityLightningThrow> {

    public LightningThrownEntityRenderer(class_5617.class_5618 context) {
        super(context);
    }

    @Override
    public class_2960 method_3931(EntityLightningThrow entity) {
        return class_1059.field_5275;
    }

    @Override
    public void method_3936(EntityLightningThrow lightningEntity, float yaw, float tickDelta, class_4587 matrixStack, class_4597 vertexConsumerProvider, int light) {
        matrixStack.method_22903();
        try {
            float widthScale = 0.5f;
            float heightScale = 0.5f;
            float lengthScale = 0.5f;
            // The dispatcher has already moved the stack to the entity's blended position, seen
            // from the camera, so the arcs are drawn from the stack's origin.
            // Halves everything drawn: a 12-unit arc ends up 6 units long, and the 0.02 ribbon
            // offset becomes 0.01.
            matrixStack.method_22905(widthScale, heightScale, lengthScale);
            class_4588 vertexConsumer = vertexConsumerProvider.getBuffer(class_1921.method_23593());
            Matrix4f matrix = matrixStack.method_23760().method_23761();

            // Seed randomness only once for all arcs
            class_5819 random = class_5819.method_43049(lightningEntity.seed);

            // Number of initial arcs
            int initialArcCount = 4;

            // Length for arcs
            float initialArcLength = 12.0f;

            // Number of segments per arc
            int initialSegmentsPerArc = 6;

            // Probability of branching per segment
            float branchProbability = 0.3f;

            // Determine color based on red, green, and blue channels from lightningEntity
            float colorR = lightningEntity.getRed();
            float colorG = lightningEntity.getGreen();
            float colorB = lightningEntity.getBlue();

            // The generator is rebuilt from the entity's seed every frame, so the arcs keep the
            // same shape from frame to frame. Adding or reordering any random draw changes that
            // shape.
            for (int i = 0; i < initialArcCount; i++) {
                // Generate a random direction vector spherically
                double theta = random.method_43058() * 2.0 * Math.PI; // Azimuthal angle
                double phi = random.method_43058() * Math.PI;         // Polar angle
                // sin²φ·cos²θ + sin²φ·sin²θ + cos²φ = 1, so the direction has unit length, as
                // generateArcs expects.
                float dx = (float) (Math.sin(phi) * Math.cos(theta));
                float dy = (float) (Math.sin(phi) * Math.sin(theta));
                float dz = (float) (Math.cos(phi));

                // All four arcs start at the origin of the translated stack, so they fan out from
                // the entity's position.
                generateArcs(
                        matrix,
                        vertexConsumer,
                        random,
                        0.0f, 0.0f, 0.0f,
                        dx, dy, dz,
                        initialArcLength,
                        initialSegmentsPerArc,
                        branchProbability,
                        colorR, colorG, colorB
                );
            }

        } finally {
            matrixStack.method_22909();
        }
        // Called after the pop, so the base renderer gets the stack as it was passed in.
        super.method_3936(lightningEntity, yaw, tickDelta, matrixStack, vertexConsumerProvider, light);
    }

    /**
     * Recursive method to generate arcs and their branches.
     *
     * @param matrix           current transformation matrix
     * @param buffer           vertex buffer
     * @param random           random generator
     * @param startX           starting X coordinate of current segment
     * @param startY           starting Y coordinate of current segment
     * @param startZ           starting Z coordinate of current segment
     * @param dx               normalized direction X
     * @param dy               normalized direction Y
     * @param dz               normalized direction Z
     * @param length           total length for this arc
     * @param segments         number of segments to create
     * @param branchChance     probability of branching at each segment
     * @param red              red component of the color (0.0 to 1.0)
     * @param green            green component of the color (0.0 to 1.0)
     * @param blue             blue component of the color (0.0 to 1.0)
     */
    private void generateArcs(Matrix4f matrix, class_4588 buffer, class_5819 random,
                              float startX, float startY, float startZ,
                              float dx, float dy, float dz, float length,
                              int segments, float branchChance,
                              float red, float green, float blue) {
        // Ends the recursion for empty arcs. Branches always get at least one segment, so in
        // practice recursion stops only when no branch is rolled.
        if (segments <= 0 || length <= 0.0f) {
            return;
        }

        // With the first-level values, 12 / 6 gives segments 2 units long.
        float segmentLength = length / segments;
        float prevX = startX;
        float prevY = startY;
        float prevZ = startZ;

        // Each target is measured from the start along the straight line, not from the previous
        // point, so the (value − 0.5) · 2 jitter never accumulates. The jitter does not shrink
        // with length either, so short branches are mostly jitter.
        for (int s = 1; s <= segments; s++) {
            // Normalize the current segment's position within the arc
            float progress = (float)s / (float)segments;

            // Step along the main direction with some randomness
            float targetX = startX + dx * segmentLength * s + (random.method_43057() - 0.5f) * 2.0f;
            float targetY = startY + dy * segmentLength * s + (random.method_43057() - 0.5f) * 2.0f;
            float targetZ = startZ + dz * segmentLength * s + (random.method_43057() - 0.5f) * 2.0f;

            // Draw the segment
            drawLightningSegment(matrix, buffer, prevX, prevY, prevZ, targetX, targetY, targetZ,
                    red, green, blue);

            // Determine if we should branch off
            if (random.method_43057() < branchChance) {
                // Number of branches from this point
                int branchCount = 1 + random.method_43048(2); // 1 to 2 branches

                // Each level quarters the length, drops two segments down to a floor of 1, and
                // halves the chance. That gives 12/6/0.3, then 3/4/0.15, then 0.75/2/0.075.
                for (int b = 0; b < branchCount; b++) {
                    // Generate a random branch direction
                    double theta = random.method_43058() * 2.0 * Math.PI;
                    double phi = random.method_43058() * Math.PI;
                    float bdx = (float) (Math.sin(phi) * Math.cos(theta));
                    float bdy = (float) (Math.sin(phi) * Math.sin(theta));
                    float bdz = (float) (Math.cos(phi));

                    // Branch length is a fraction of the current length
                    float branchLength = length * 0.25f;

                    // Number of segments for the branch
                    int branchSegments = Math.max(1, segments - 2);

                    // Reduce branching probability further
                    float newBranchChance = branchChance * 0.5f;

                    // Recursively generate the branch arc
                    generateArcs(
                            matrix,
                            buffer,
                            random,
                            targetX,
                            targetY,
                            targetZ,
                            bdx,
                            bdy,
                            bdz,
                            branchLength,
                            branchSegments,
                            newBranchChance,
                            red, green, blue
                    );
                }
            }

            // Update previous position
            prevX = targetX;
            prevY = targetY;
            prevZ = targetZ;
        }
    }

    /**
     * Draws a single lightning segment as a quad forming a thin ribbon.
     *
     * @param matrix the current transformation matrix
     * @param buffer the vertex buffer
     * @param x1     starting X
     * @param y1     starting Y
     * @param z1     starting Z
     * @param x2     ending X
     * @param y2     ending Y
     * @param z2     ending Z
     * @param red    red component of the color (0.0 to 1.0)
     * @param green  green component of the color (0.0 to 1.0)
     * @param blue   blue component of the color (0.0 to 1.0)
     */
    private static void drawLightningSegment(Matrix4f matrix, class_4588 buffer,
                                             float x1, float y1, float z1,
                                             float x2, float y2, float z2,
                                             float red, float green, float blue) {
        // Every segment uses this fixed alpha; only the color comes from the entity.
        float alpha = 0.2f;

        // Rectangle dimensions
        float thickness = 0.02f; // Adjust this value to change the ribbon's width

        // Calculate direction vector
        float dx = x2 - x1;
        float dy = y2 - y1;
        float dz = z2 - z1;
        float length = (float)Math.sqrt(dx * dx + dy * dy + dz * dz);
        // A zero-length segment has no direction to normalise, so it is skipped.
        if (length < 1e-5f) {
            return;
        }
        dx /= length;
        dy /= length;
        dz /= length;

        // Find a vector perpendicular to the direction
        float px = -dy;
        float py = dx;
        float pz = 0.0f;
        // (-dy, dx, 0) is perpendicular to any direction, but it vanishes when the direction lies
        // along z.
        float plen = (float)Math.sqrt(px * px + py * py + pz * pz);
        // For a unit direction along z, dz is near ±1, so this vector has length near 1. The
        // second check only catches degenerate input.
        if (plen < 0.001f) {
            // If the direction is parallel to the Z-axis, use a different vector
            px = -dz;
            py = 0.0f;
            pz = dx;
            plen = (float)Math.sqrt(px * px + py * py + pz * pz);
            if (plen < 1e-5f) {
                return;
            }
        }
        // After normalising, scaling by thickness makes the ribbon 2 × 0.02 = 0.04 wide before the
        // 0.5 stack scale.
        px /= plen;
        py /= plen;
        pz /= plen;

        // Scale the perpendicular vector by the thickness
        px *= thickness;
        py *= thickness;
        pz *= thickness;

        // Calculate the four corners of the rectangle
        float x1_top = x1 + px;
        float y1_top = y1 + py;
        float z1_top = z1 + pz;

        float x2_top = x2 + px;
        float y2_top = y2 + py;
        float z2_top = z2 + pz;

        float x1_bottom = x1 - px;
        float y1_bottom = y1 - py;
        float z1_bottom = z1 - pz;

        float x2_bottom = x2 - px;
        float y2_bottom = y2 - py;
        float z2_bottom = z2 - pz;

        // Draw the rectangle as one quad with the given color and alpha, as the lightning layer
        // takes four vertices a face
        buffer.method_22918(matrix, x1_top, y1_top, z1_top)
                .method_22915(red, green, blue, alpha)
                .method_1344();
        // The corners run top1→top2→bottom2→bottom1 around the ribbon, four vertices per
        // segment.
        buffer.method_22918(matrix, x2_top, y2_top, z2_top)
                .method_22915(red, green, blue, alpha)
                .method_1344();
        buffer.method_22918(matrix, x2_bottom, y2_bottom, z2_bottom)
                .method_22915(red, green, blue, alpha)
                .method_1344();
        buffer.method_22918(matrix, x1_bottom, y1_bottom, z1_bottom)
                .method_22915(red, green, blue, alpha)
                .method_1344();
    }


}
