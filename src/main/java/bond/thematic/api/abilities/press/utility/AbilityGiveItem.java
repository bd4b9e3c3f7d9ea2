/*
 * On a server-side press with no cooldown left, adds a copy of the item stack from the ability's
 * options to the player's inventory and starts the cooldown, which defaults to 30.
 */
package bond.thematic.api.abilities.press.utility;

import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;

import net.minecraft.class_1657;
import net.minecraft.class_1799;

/**
 * Gives the player a copy of the item set in the suit's ability options.
 */
public class AbilityGiveItem extends ThematicAbility {
    public AbilityGiveItem(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void press(class_1657 playerEntity, class_1799 armorStack) {
        super.press(playerEntity, armorStack);
        // The item is read before the guards; if no item is set, nothing is given and no cooldown
        // starts.
        class_1799 item = options().itemStack();
        if (playerEntity.method_37908().field_9236 || getCooldown(playerEntity) > 0 || item == null) return;
        // Inserting a copy leaves the options' stack untouched for later presses. The insert's
        // result is ignored, so the cooldown starts even when the item does not fit.
        playerEntity.method_31548().method_7394(item.method_7972());
        incrementCooldown(playerEntity, cooldown(playerEntity));
    }

    @Override
    public DefaultOptions getDefaultData() {
        return new DefaultOptions.Builder().cooldown(30).build();
    }
}
