/*
 * Hands every listener the draw context, the suit and its stack, the local player, the matrix
 * stack, the tick delta, the scaled screen size and the item and text renderers, in registration
 * order.
 */
package bond.thematic.api.callbacks;

import bond.thematic.api.registries.armors.armor.ThematicArmor;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1799;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_4587;
import net.minecraft.class_746;
import net.minecraft.class_918;

/**
 * Called after the suit HUD is drawn, while the local player wears a suit; every listener draws.
 */
public interface RenderInGameHudCallback {
    Event<RenderInGameHudCallback> EVENT = EventFactory.createArrayBacked(RenderInGameHudCallback.class,
            (listeners) -> (context, armor, armorStack, player, matrices, tickDelta, scaledWidth, scaledHeight, itemRenderer, textRenderer) -> {
                for (RenderInGameHudCallback callback : listeners) {
                    // All listeners draw into the same context and matrices, so a listener that
                    // pushes the matrix stack without popping it shifts what later listeners draw,
                    // and later listeners draw over earlier ones.
                    callback.interact(context, armor, armorStack, player, matrices, tickDelta, scaledWidth, scaledHeight, itemRenderer, textRenderer);
                }
            });
    /**
     * tickDelta is the fraction of a tick since the last one, for smoothing moving elements
     * between ticks.
     */
    void interact(class_332 context, ThematicArmor armor, class_1799 armorStack, class_746 player, class_4587 matrices,
                  float tickDelta, int scaledWidth, int scaledHeight, class_918 itemRenderer, class_327 textRenderer);
}
