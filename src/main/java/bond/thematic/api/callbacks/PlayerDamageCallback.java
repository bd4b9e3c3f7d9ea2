package bond.thematic.api.callbacks;

import bond.thematic.api.registries.armors.armor.ThematicArmor;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1282;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

/**
 * Called when a player wearing a suit takes damage; every listener runs and none can cancel it.
 */
public interface PlayerDamageCallback {
    Event<PlayerDamageCallback> EVENT = EventFactory.createArrayBacked(PlayerDamageCallback.class,
            (listeners) -> (armor, armorStack, player, source, amount) -> {
                for (PlayerDamageCallback callback : listeners) {
                    callback.interact(armor, armorStack, player, source, amount);
                }
            });
    /**
     * Void return: a listener can react to the damage but cannot change the amount or cancel it.
     */
    void interact(ThematicArmor armor, class_1799 armorStack, class_1657 player, class_1282 source, float amount);
}
