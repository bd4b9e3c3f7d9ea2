/*
 * After the targeted drawItem overload draws a stack, stacks carrying a "color" NBT entry get a
 * translucent, lightened square painted over them. Empty stacks and construct items are skipped.
 * getColorWithAlpha turns the stored RGB into the overlay's ARGB value.
 */
package bond.thematic.api.mixin.core.client;

import bond.thematic.api.registries.item.construct.ConstructItem;

import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_332;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_332.class)
public class DrawContextConstructOverlayMixin {
    @Inject(method = "drawItem(Lnet/minecraft/entity/LivingEntity;Lnet/minecraft/world/World;Lnet/minecraft/item/ItemStack;IIII)V", at = @At("RETURN"))
    private void renderConstructOverlay(class_1309 entity, class_1937 world, class_1799 stack, int x, int y, int seed, int z, CallbackInfo ci) {
        if (stack.method_7960()) return;
        if (stack.method_7909() instanceof ConstructItem) return;

        // The tag is read again in getColorWithAlpha, which still falls back to color 0 if it is
        // missing.
        if (stack.method_7969() != null && stack.method_7985() &&
                stack.method_7969().method_10545("color")) {

            int colorWithAlpha = getColorWithAlpha(stack);
            class_332 drawContext = (class_332) (Object) this;

            // A 1-pixel inset within a 16-pixel slot leaves a 14-pixel square from (x+1, y+1) to
            // (x+15, y+15).
            int padding = 1;
            int size = 16 - padding * 2;
            drawContext.method_25294(x + padding, y + padding, x + padding + size, y + padding + size, colorWithAlpha);
        }
    }

    @Unique
    private static int getColorWithAlpha(class_1799 stack) {
        class_2487 nbt = stack.method_7969();
        int color = 0;
        if (nbt != null) {
            color = nbt.method_10550("color");
        }

        // Only the low 24 bits are read, so any high byte in the stored int is ignored.
        int r = (color >> 16) & 0xFF;
        int g = (color >> 8) & 0xFF;
        int b = color & 0xFF;

        // Each channel is raised by 102 and capped at 255, e.g. 0x3080FF becomes 0x96E6FF.
        r = Math.min(255, r + 102);
        g = Math.min(255, g + 102);
        b = Math.min(255, b + 102);

        // Alpha 128 makes the fill roughly half opaque; the example above yields 0x8096E6FF.
        int alpha = 128;
        return (alpha << 24) | (r << 16) | (g << 8) | b;
    }
}
