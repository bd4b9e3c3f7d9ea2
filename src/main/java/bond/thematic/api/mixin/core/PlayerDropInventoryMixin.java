package bond.thematic.api.mixin.core;

import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.Thematic;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * On death, while customSuitKeepInventory is on, a server player's inventory drops through
 * ThematicHelper.dropItemsCustom (the worn suit stays) in place of the plain drop.
 */
@Mixin(class_1657.class)
public abstract class PlayerDropInventoryMixin {
    /**
     * Replaces only the dropAll call inside dropInventory; the rest of dropInventory still runs
     * around it.
     */
    @Redirect(method = "dropInventory", at = @At(value = "INVOKE", target = "Lnet/minecraft/entity/player/PlayerInventory;dropAll()V"))
    public void thematic$dropInventory(class_1661 inventory) {
        // Non-server players, or the config switched off, fall back to method_7388 in place of the
        // redirected call, so dropItemsCustom only ever sees a class_3222.
        if (Thematic.config.customSuitKeepInventory() && inventory.field_7546 instanceof class_3222 player) ThematicHelper.dropItemsCustom(player);
        else inventory.method_7388();
    }
}
