/*
 * Passes the worn suit, its stack and the player to each listener in registration order;
 * ClientHandler also invokes it at the end of each client tick, so listeners run on both sides.
 */
package bond.thematic.api.callbacks;

import bond.thematic.api.registries.armors.armor.ThematicArmor;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

/**
 * Called every server tick for each player wearing a suit; every listener runs.
 */
public interface PlayerTickCallback {
    Event<PlayerTickCallback> EVENT = EventFactory.createArrayBacked(PlayerTickCallback.class,
            (listeners) -> (armor, armorStack, player) -> {
                for (PlayerTickCallback callback : listeners) {
                    // Nothing here tells client from server, so a listener that must act on one
                    // side only checks the player's world itself.
                    callback.interact(armor, armorStack, player);
                }
            });
    void interact(ThematicArmor armor, class_1799 armorStack, class_1657 player);
}
