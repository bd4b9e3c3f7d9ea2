/*
 * Answers hasOutline with true, before the vanilla check runs, for entities other than the local
 * player while that player wears thematic armor and has one of five listed abilities active. An
 * entity failing any early guard keeps the vanilla answer. The class also provides method_16901,
 * which casts an Object task to Runnable and forwards it to method_18858.
 */
package bond.thematic.api.mixin.core.client;

import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.util.ThematicHelper;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_315;
import net.minecraft.class_3678;
import net.minecraft.class_4093;
import net.minecraft.class_742;
import net.minecraft.class_746;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(class_310.class)
public abstract class GlowMixin extends class_4093<Runnable> implements class_3678 {

    @Shadow @Nullable public class_746 field_1724;

    @Shadow @Final public class_315 field_1690;

    public GlowMixin(String name) {
        super(name);
    }

    @Inject(method = "hasOutline", at = @At("HEAD"), cancellable = true)
    public void thematic$overrideGlowing(class_1297 entity, CallbackInfoReturnable<Boolean> cir) {
        // Guards run before any armor lookup: no player, a null method_5661 result, the player
        // itself, or a failed method_19771 test at 128.0 against the entity's position all leave
        // vanilla behavior.
        if (this.field_1724 == null) return;
        if (this.field_1724.method_5661() == null) return;
        if (this.field_1724.equals(entity)) return;
        if (!this.field_1724.method_24515().method_19771(entity.method_24515(), 128.0)) return;

        // Armor is looked up on the client singleton's player rather than on the shadowed field
        // checked above.
        class_742 playerEntity = class_310.method_1551().field_1724;
        ThematicArmor thematicArmor = ThematicHelper.getArmor(playerEntity);
        class_1799 thematicStack = ThematicHelper.getArmorStack(playerEntity);

        if (thematicArmor == null || thematicStack == null)
            return;

        // Any one of the five ability ids suffices; when none is active the vanilla result stands.
        if (ThematicAbility.isActive(playerEntity, "red_detective_work")
                || ThematicAbility.isActive(playerEntity, "hunter_vision")
                || ThematicAbility.isActive(playerEntity, "detective_work")
                || ThematicAbility.isActive(playerEntity, "canary_work")
                || ThematicAbility.isActive(playerEntity, "x_ray"))
                cir.setReturnValue(true);
    }

    /**
     * The cast throws ClassCastException when task is not a Runnable.
     */
    public void method_16901(Object task) {
        super.method_18858((Runnable) task);
    }
}
