/*
 * On a server-side press with no cooldown left, opens the game's crafting grid, titled by the
 * translation key "ability.thematic." plus the ability id. This method starts no cooldown itself.
 */
package bond.thematic.api.abilities.press.utility;

import bond.thematic.api.registries.armors.ability.ThematicAbility;

import net.minecraft.class_1657;
import net.minecraft.class_1714;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_3914;
import net.minecraft.class_747;

/**
 * Opens a crafting grid wherever the player is.
 */
public class AbilityCraftingTable extends ThematicAbility {
    public AbilityCraftingTable(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void press(class_1657 playerEntity, class_1799 armorStack) {
        super.press(playerEntity, armorStack);
        if (playerEntity.method_37908().field_9236 || getCooldown(playerEntity) > 0) return;
        // The factory builds the crafting handler when the screen opens, tied to the player's
        // world and current block position.
        playerEntity.method_17355(new class_747((syncId, playerInventory, player) ->
                new class_1714(syncId, playerInventory, class_3914.method_17392(player.method_37908(), player.method_24515())) {
                    // No crafting table stands at the position, so the grid stays usable anywhere.
                    @Override
                    public boolean method_7597(class_1657 user) {
                        // Returning true makes the distance check pass at every position, so the
                        // screen is never closed for lack of a table.
                        return true;
                    }
                }, class_2561.method_43471("ability.thematic." + getId())));
    }
}
