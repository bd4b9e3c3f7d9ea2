package bond.thematic.api.compat;

import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.util.ThematicHelper;

import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_630;
import net.minecraft.class_742;

/**
 * The first-person arm of a suit. PlayerEntityRendererMixin cancels the vanilla arm (which body
 * mods such as Palladium also hook) after posing it, and this draws that posed arm in the suit's
 * texture instead of the skin.
 */
public final class PalladiumCompat {
    public static void renderFirstPersonPalladiumCompat(class_742 player, class_1799 stack, class_4587 matrices, class_4597 vertexConsumers, int light, class_630 arm, boolean rightArm) {
        // A stack that is not a suit draws nothing here.
        if (!(stack.method_7909() instanceof ThematicArmor armor)) return;
        // The arm keeps the pose the vanilla renderer gave it; only the texture changes to the
        // suit's.
        class_1921 layer = class_1921.method_23580(ThematicHelper.getTextureLocation(armor, stack));
        // Default overlay, so the arm shows no hurt flash.
        arm.method_22698(matrices, vertexConsumers.getBuffer(layer), light, class_4608.field_21444);
    }
}
