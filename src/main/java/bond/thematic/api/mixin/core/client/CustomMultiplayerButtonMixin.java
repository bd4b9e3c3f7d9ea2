/*
 * Replaces the drawing of the button whose message equals the "menu.server" translation with a
 * texture from the thematic namespace when Thematic.config.customJoinButton() is on. The injection
 * cancels vanilla renderButton and redraws both background and label itself, passing the shadowed
 * method_49602 result as the last texture argument and drawing text through the shadowed
 * method_48589. Other buttons, or a disabled setting, fall through to vanilla rendering.
 */
package bond.thematic.api.mixin.core.client;

import bond.thematic.mod.Thematic;

import com.mojang.blaze3d.systems.RenderSystem;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_3532;
import net.minecraft.class_4264;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_4264.class)
public abstract class CustomMultiplayerButtonMixin extends class_339 {
    /**
     * Texture in the "thematic" namespace drawn in place of the vanilla button background.
     */
    @Unique
    private static final class_2960 PURPLE_TEXTURE = new class_2960("thematic", "textures/gui/widgets.png");

    public CustomMultiplayerButtonMixin(int x, int y, int width, int height, class_2561 message) {
        super(x, y, width, height, message);
    }

    @Shadow
    protected abstract int method_49602();

    @Inject(method = "renderButton", at = @At("HEAD"), cancellable = true)
    protected void thematic$renderServerButton(class_332 context, int mouseX, int mouseY, float delta, CallbackInfo ci) {
        if (!Thematic.config.customJoinButton()) {
            return;
        }

        // Matching compares the whole message to the translatable "menu.server" component, so a
        // button with any other message keeps vanilla rendering.
        if (this.method_25369().method_44745(class_2561.method_43471("menu.server"))) {
            ci.cancel();

            class_310 minecraftClient = class_310.method_1551();
            // The shader color's alpha is field_22765, so the background fades with the widget; it
            // is reset to opaque white before the label so only the text color tints it.
            context.method_51422(1.0F, 1.0F, 1.0F, this.field_22765);
            RenderSystem.enableBlend();
            RenderSystem.enableDepthTest();

            // buttons
            context.method_49697(PURPLE_TEXTURE, this.method_46426(), this.method_46427(), this.method_25368(), this.method_25364(), 20, 4, 200, 20, 0, this.method_49602());

            context.method_51422(1.0F, 1.0F, 1.0F, 1.0F);
            // The color is 0xFFFFFF when field_22763 is true and 0xA0A0A0 otherwise; field_22765
            // scaled by 255 through method_15386 goes into the top byte, so 1.0 gives 0xFFFFFFFF
            // for the first case.
            int textColor = this.field_22763 ? 16777215 : 10526880;
            this.method_48589(context, minecraftClient.field_1772, textColor | class_3532.method_15386(this.field_22765 * 255.0F) << 24);
        }
    }

    @Shadow
    public abstract void method_48589(class_332 context, class_327 textRenderer, int color);
}
