/*
 * Tints the trails drawn by point-blank's TrailEffect with the local player's corps color. Each
 * color(FFFF) call inside render is redirected: redirectColor finds the corps type through the
 * player's PowerCharge ability, maps it to an RGB triple and passes that on with the alpha the
 * trail asked for. The lookup runs again on every redirected call, so no state is kept between
 * vertices.
 */
package bond.thematic.api.mixin.guns;

import bond.thematic.api.abilities.corp.CorpsType;
import bond.thematic.api.abilities.corp.PowerCharge;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.util.ThematicHelper;

import com.vicmatskiv.pointblank.client.effect.TrailEffect;

import net.minecraft.class_310;
import net.minecraft.class_4588;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(value = TrailEffect.class, remap = false)
public class TrailEffectMixin {

    /**
     * Falls back to GREEN when there is no client player, no thematic armor or no PowerCharge
     * instance.
     */
    @Unique
    private CorpsType getPlayerCorpsType() {
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null) return CorpsType.GREEN;

        ThematicArmor armor = ThematicHelper.getArmor(client.field_1724);
        if (armor == null) return CorpsType.GREEN;

        ThematicAbility ability = ThematicHelper.getInstanceOf(client.field_1724, PowerCharge.class);
        if (ability instanceof PowerCharge powerCharge) {
            return powerCharge.getCorpsType();
        }

        return CorpsType.GREEN;
    }

    /**
     * Gives a fixed RGB triple in 0..1 for each corps. For example, VIOLET gives 0.93, 0.51, 0.93,
     * and any type not listed gets the GREEN triple.
     */
    @Unique
    private float[] getCorpsColor(CorpsType corpsType) {
        return switch (corpsType) {
            case RED -> new float[]{1.0f, 0.0f, 0.0f};
            case ORANGE -> new float[]{1.0f, 0.5f, 0.0f};
            case YELLOW -> new float[]{1.0f, 1.0f, 0.0f};
            case GREEN -> new float[]{0.0f, 1.0f, 0.0f};
            case BLUE -> new float[]{0.0f, 0.0f, 1.0f};
            case INDIGO -> new float[]{0.29f, 0.0f, 0.51f};
            case VIOLET -> new float[]{0.93f, 0.51f, 0.93f};
            case WHITE -> new float[]{1.0f, 1.0f, 1.0f};
            case BLACK -> new float[]{0.1f, 0.1f, 0.1f};
            default -> new float[]{0.0f, 1.0f, 0.0f};
        };
    }

    @Redirect(
            method = "render(Lcom/vicmatskiv/pointblank/client/effect/EffectRenderContext;)V",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/client/render/VertexConsumer;color(FFFF)Lnet/minecraft/client/render/VertexConsumer;"
            )
    )
    private class_4588 redirectColor(class_4588 instance, float r, float g, float b, float a) {
        // The incoming r, g and b are dropped, so the trail's own tint has no effect on the
        // result.
        CorpsType corpsType = getPlayerCorpsType();
        float[] color = getCorpsColor(corpsType);

        // Trail takes the corps color, keeping the original alpha
        return instance.method_22915(color[0], color[1], color[2], a);
    }
}
