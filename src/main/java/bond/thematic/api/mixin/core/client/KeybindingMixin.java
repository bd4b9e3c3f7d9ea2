/*
 * Makes key bindings report not pressed while ThematicHelper says the local player is restricted.
 * Both wasPressed and isPressed are intercepted at their head and sent to blocks. blocks compares
 * the binding's category from method_1423 and forces the result to false; when no rule matches,
 * the original method runs. Each of the three predicates returns false when there is no client or
 * no player.
 */
package bond.thematic.api.mixin.core.client;

import bond.thematic.api.util.ThematicHelper;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(class_304.class)
public abstract class KeybindingMixin {
    @Shadow public abstract String method_1423();

    /**
     * Blocking both wasPressed and isPressed means neither way of polling a key sees it while a
     * restriction applies.
     */
    @Inject(method = "wasPressed", at = @At("HEAD"), cancellable = true)
    public void thematic$preventKeyHold(CallbackInfoReturnable<Boolean> cir) {
        blocks(cir);
    }

    @Inject(method = "isPressed", at = @At("HEAD"), cancellable = true)
    public void thematic$preventKeyPress(CallbackInfoReturnable<Boolean> cir) {
        blocks(cir);
    }

    /**
     * The three rules cover more categories in turn: blockMovement covers movement;
     * blockInteractAndMovement adds gameplay; stunned adds inventory and category.thematic.
     * Categories are compared case-insensitively. When more than one rule matches, setting false
     * again gives the same result.
     */
    @Unique
    public void blocks(CallbackInfoReturnable<Boolean> cir) {
        if(blockMovement() && method_1423().equalsIgnoreCase("key.categories.movement")) {
            cir.setReturnValue(false);
        }
        if(blockInteractAndMovement() && (method_1423().equalsIgnoreCase("key.categories.gameplay") || method_1423().equalsIgnoreCase("key.categories.movement"))) {
            cir.setReturnValue(false);
        }
        if(stunned() && (method_1423().equalsIgnoreCase("key.categories.gameplay") || method_1423().equalsIgnoreCase("key.categories.movement") || method_1423().equalsIgnoreCase("key.categories.inventory") || method_1423().equalsIgnoreCase("category.thematic"))) {
            cir.setReturnValue(false);
        }
    }

    /**
     * Each predicate looks up the client and player again, so the checks reflect the current
     * player at the moment of the key poll.
     */
    @Unique
    public boolean stunned() {
        class_310 client = class_310.method_1551();

        if (client == null) return false;

        class_746 player = client.field_1724;

        if(player == null) return false;

        return ThematicHelper.isStunned(player);
    }

    @Unique
    private boolean blockInteractAndMovement() {
        class_310 client = class_310.method_1551();

        if (client == null) return false;

        class_746 player = client.field_1724;

        if(player == null) return false;

        return ThematicHelper.blockInteractAndMovement(player);
    }

    @Unique
    private boolean blockMovement() {
        class_310 client = class_310.method_1551();

        if (client == null) return false;

        class_746 player = client.field_1724;

        if(player == null) return false;

        return ThematicHelper.blockMovement(player);
    }
}
