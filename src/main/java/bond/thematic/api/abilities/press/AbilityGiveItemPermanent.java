package bond.thematic.api.abilities.press;

import bond.thematic.api.abilities.equip.AbilityEquipItemCustom;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

/**
 * Gives the listed items ("id;count[;enchantments]") for good: unlike the equip kinds, the copies
 * carry no ability tag, so they stay when the ability goes off, which it does at once.
 */
public class AbilityGiveItemPermanent extends AbilityEquipItemCustom {
    private final String[] itemIds;

    public AbilityGiveItemPermanent(String abilityId, String... itemIds) {
        // The base class gets an empty first list; this class keeps the item ids itself.
        super(abilityId, new String[0], itemIds);
        this.itemIds = itemIds;
    }

    @Override
    public void toggleOnEvent(class_1309 livingEntity) {
        // Only players receive items, but the ability goes off for any entity.
        if (livingEntity instanceof class_1657 player) {
            // If the ids cannot be read, no items are given and the ability still goes off.
            for (class_1799 stack : getStacks(itemIds).orElse(new class_1799[0]))
                player.method_31548().method_7394(stack);
        }
        // The super toggle is not called. This line at once turns the ability off and starts its
        // cooldown.
        setActive(livingEntity, getId(), cooldown(livingEntity), false);
    }
}
