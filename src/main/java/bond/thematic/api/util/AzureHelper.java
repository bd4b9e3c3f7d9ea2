/*
 * renderAnimatable walks the model's top-level bones and hands each one to renderRecursively,
 * which recurses depth-first through the child bones. For each bone it pushes the shared pose
 * stack, rotates about the bone's pivot and writes every vertex of every cube quad straight into
 * the given buffer. Positions are transformed by the pose matrix and normals by the normal matrix,
 * and all vertices take the same colour, light and overlay. Every push is matched by a pop, so the
 * caller gets the pose stack back as it gave it.
 */
package bond.thematic.api.util;

import bond.thematic.api.registries.armors.armor.ThematicArmor;

import net.minecraft.class_1921;
import net.minecraft.class_243;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;

import org.joml.Quaternionf;
import org.joml.Vector3f;
import org.joml.Vector4f;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.cache.object.GeoCube;
import software.bernie.geckolib.cache.object.GeoQuad;
import software.bernie.geckolib.cache.object.GeoVertex;
import software.bernie.geckolib.core.animatable.GeoAnimatable;

/**
 * Draws baked GeckoLib bones outside their own renderer's pass (extra models on layers, a suit on
 * a non-armor entity) as GeckoLib's renderer does: each bone turns about its pivot by its rotation,
 * writes its cubes' vertices into the buffer and carries its children.
 */
public final class AzureHelper {
    public static void renderRecursively(class_4587 poseStack, GeoAnimatable animatable, GeoBone bone, class_1921 renderType, class_4597 bufferSource, class_4588 buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // Returning before the push also skips every child of a hidden bone.
        if (bone.isHidden()) return;
        // Bone pivots are in model pixels, and dividing by 16 gives block units; for example, a
        // pivot of 8 becomes 0.5.
        float pivotX = bone.getPivotX() / 16;
        float pivotY = bone.getPivotY() / 16;
        float pivotZ = bone.getPivotZ() / 16;
        poseStack.method_22903();
        // Translating to the pivot, rotating, then translating back makes the bone turn about its
        // pivot rather than the model origin.
        poseStack.method_46416(pivotX, pivotY, pivotZ);
        // The rotation applies the bone's Z, Y and X angles in the order rotationZYX takes them.
        poseStack.method_22907(new Quaternionf().rotationZYX(bone.getRotZ(), bone.getRotY(), bone.getRotX()));
        poseStack.method_46416(-pivotX, -pivotY, -pivotZ);
        for (GeoCube cube : bone.getCubes()) {
            // Each cube turns about its own pivot; its faces go to the buffer vertex by vertex.
            poseStack.method_22903();
            // The cube pivot is scaled to block units the same way, while its rotation vector is
            // passed on unscaled as angles.
            class_243 pivot = cube.pivot().method_1021(1 / 16.0), rotation = cube.rotation();
            poseStack.method_22904(pivot.field_1352, pivot.field_1351, pivot.field_1350);
            // The arguments are the z, y and x components (field_1350, field_1351, field_1352),
            // matching the ZYX order used for bones.
            poseStack.method_22907(new Quaternionf().rotationZYX((float) rotation.field_1350, (float) rotation.field_1351, (float) rotation.field_1352));
            poseStack.method_22904(-pivot.field_1352, -pivot.field_1351, -pivot.field_1350);
            for (GeoQuad quad : cube.quads()) {
                // Only the normal matrix is used here, so the normal follows the rotations but not
                // the translations.
                Vector3f normal = poseStack.method_23760().method_23762().transform(new Vector3f(quad.normal()));
                for (GeoVertex vertex : quad.vertices()) {
                    // A w of 1 lets the pose matrix's translation apply to the position, unlike
                    // the normal above.
                    Vector4f position = poseStack.method_23760().method_23761().transform(new Vector4f(vertex.position(), 1));
                    // Each vertex gets the caller's colour and the quad's transformed normal; note
                    // that packedOverlay is passed before packedLight in this call.
                    buffer.method_23919(position.x(), position.y(), position.z(), red, green, blue, alpha, vertex.texU(), vertex.texV(), packedOverlay, packedLight, normal.x(), normal.y(), normal.z());
                }
            }
            // Popping after each cube keeps one cube's rotation out of the next cube's vertices.
            poseStack.method_22909();
        }
        for (GeoBone child : bone.getChildBones()) {
            renderRecursively(poseStack, animatable, child, renderType, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, red, green, blue, alpha);
        }
        // The bone's own push is popped only after its children are drawn, so each child inherits
        // this bone's transform.
        poseStack.method_22909();
    }

    /** The whole model; nothing while it is not loaded (null). */
    public static void renderAnimatable(class_4587 poseStack, ThematicArmor armor, BakedGeoModel model, class_1921 renderType, class_4597 bufferSource, class_4588 buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        if (model == null) return;
        for (GeoBone bone : model.topLevelBones()) {
            renderRecursively(poseStack, armor, bone, renderType, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, red, green, blue, alpha);
        }
    }
}
