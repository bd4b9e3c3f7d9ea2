package bond.thematic.api.abilities.toggle;

import bond.thematic.api.abilities.equip.AbilityToggleBone;
import bond.thematic.api.callbacks.RenderInGameHudCallback;
import bond.thematic.api.registries.armors.ability.ThematicAbility;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;

/**
 * A helmet HUD: toggling swaps the hood bones like AbilityToggleBone, and while on, the suit's
 * ability texture (its assets) is drawn over the screen.
 */
public class AbilityHUD extends AbilityToggleBone {
    public AbilityHUD(String abilityId, AbilityType type, String[] activeBones, String[] disabledBones) {
        super(abilityId, type, activeBones, disabledBones);
    }

    @Environment(EnvType.CLIENT)
    @Override
    public void localEvents() {
        // The callback is registered once per call, on the client, and runs on every HUD render.
        RenderInGameHudCallback.EVENT.register((context, armor, armorStack, player, matrices, tickDelta, scaledWidth, scaledHeight, itemRenderer, textRenderer) -> {
            // The worn suit's copy carries the texture from the suit JSON.
            ThematicAbility worn = armor.getAbility(getId());
            // The overlay is skipped unless the worn suit has this ability, it is active, and its
            // assets name a texture.
            if (worn == null || !isActive(player, getId()) || worn.assets() == null || worn.assets().texture() == null) return;
            renderOverlay(context, class_2960.method_12829(worn.assets().texture()), scaledWidth, scaledHeight);
        });
    }
}
