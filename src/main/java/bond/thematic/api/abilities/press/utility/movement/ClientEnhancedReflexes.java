package bond.thematic.api.abilities.press.utility.movement;

import bond.thematic.api.callbacks.RenderInGameHudCallback;
import bond.thematic.api.registries.armors.ability.ThematicAbility;

/**
 * While the local player's speed force runs, the world is seen through the ability's overlay
 * (its icon texture stretched over the screen, drawn after the suit HUD).
 */
public final class ClientEnhancedReflexes {
    public static void renderEvents(AbilityEnhancedReflexes ability) {
        RenderInGameHudCallback.EVENT.register((context, armor, armorStack, player, matrices, tickDelta, scaledWidth, scaledHeight, itemRenderer, textRenderer) -> {
            if (!ThematicAbility.isActive(player, ability.getId())) return;
            // The screen size is passed as both the drawn size and the texture size, so the whole
            // icon stretches once across the screen.
            context.method_25291(ability.getIcon(), 0, 0, -90, 0, 0, scaledWidth, scaledHeight, scaledWidth, scaledHeight);
        });
    }
}
