/*
 * Adds an item icon beside textured buttons that use the recipe button texture. This happens only
 * while the current screen is a class_490 whose method_2659() result reports method_2605() as
 * true. The icon is the JL1.LANTERN_RING item.
 */
package bond.thematic.api.mixin.core.client;

import bond.thematic.mod.collections.jl.JL1;

import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_344;
import net.minecraft.class_4185;
import net.minecraft.class_490;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_344.class)
public abstract class TexturedButtonWidgetMixin extends class_4185 {
    /**
     * Only lets the mixin extend class_4185; it is not added to the target.
     */
    protected TexturedButtonWidgetMixin(int x, int y, int width, int height, class_2561 message, class_4241 onPress, class_7841 narrationSupplier) {
        super(x, y, width, height, message, onPress, narrationSupplier);
    }

    @Shadow @Final protected class_2960 field_2127;

    @Inject(method = "renderButton", at = @At(value = "HEAD"), cancellable = true)
    public void renderButton(class_332 context, int mouseX, int mouseY, float delta, CallbackInfo ci) {
        // The texture is compared by value, so a newly built class_2960 matches the stored one.
        // Every other textured button is left alone.
        if (this.field_2127.equals(new class_2960("textures/gui/recipe_button.png"))) {
            // The screen is read from the client on each render call, so the icon appears only on
            // that screen type.
            if (class_310.method_1551().field_1755 instanceof class_490 inventoryScreen) {
                if (inventoryScreen.method_2659().method_2605()) {
                    // The icon goes 106 pixels right of method_46426() and field_22759 / 2 - 21
                    // below method_46427(); for x 100, y 80 and field_22759 18 that is (206, 68).
                    // Drawn before the button body, which is not cancelled.
                    context.method_51427(new class_1799(JL1.LANTERN_RING), method_46426() + 104 + 2, method_46427() + field_22759 / 2 - 22 + 1);
                }
            }
        }
    }
}
