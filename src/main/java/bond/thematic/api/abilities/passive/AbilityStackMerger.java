/*
 * A passive ability that, once its cooldown has run out, walks the wearer's inventory and tops up
 * each part-filled stack from later slots holding a matching stack, then restarts the cooldown.
 * The base tick always runs first, and the merge is skipped while the world flag is set.
 */
package bond.thematic.api.abilities.passive;

import bond.thematic.api.registries.armors.ability.ThematicAbility;

import net.minecraft.class_1661;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

/**
 * Tidies the wearer's inventory each cooldown: part stacks of the same item are merged.
 */
public class AbilityStackMerger extends ThematicAbility {
    public AbilityStackMerger() {
        super("stack_merger", AbilityType.PASSIVE);
    }

    @Override
    public void tick(class_1657 playerEntity, class_1799 armorStack, boolean tickCooldown) {
        super.tick(playerEntity, armorStack, tickCooldown);
        // Nothing is merged while the cooldown is above zero, so a full pass runs at most once per
        // cooldown.
        if (playerEntity.method_37908().field_9236 || getCooldown(playerEntity) > 0) return;
        class_1661 inventory = playerEntity.method_31548();
        for (int i = 0; i < inventory.method_5439(); i++) {
            class_1799 into = inventory.method_5438(i);
            // The inner scan stops once the receiving stack is empty or at its max count, so a
            // full stack is never overfilled and an empty slot never receives items.
            for (int j = i + 1; j < inventory.method_5439() && !into.method_7960() && into.method_7947() < into.method_7914(); j++) {
                class_1799 from = inventory.method_5438(j);
                if (from.method_7960() || !class_1799.method_31577(into, from)) continue;
                // Moves the smaller of what the source holds and the room left; e.g. into 60 of
                // max 64 and from 10 gives moved 4, leaving 64 and 6.
                int moved = Math.min(from.method_7947(), into.method_7914() - into.method_7947());
                into.method_7933(moved);
                from.method_7934(moved);
            }
        }
        setCooldown(playerEntity, cooldown(playerEntity));
    }
}
