package bond.thematic.api.abilities.press.utility;

import bond.thematic.api.registries.armors.ability.ThematicAbility;

import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1707;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_747;

/**
 * Opens the player's ender chest wherever they are. Inventory-opening abilities extend this and
 * change the inventory.
 */
public class AbilityEnderchest extends ThematicAbility {
    public AbilityEnderchest(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void press(class_1657 playerEntity, class_1799 armorStack) {
        super.press(playerEntity, armorStack);
        // The screen is opened only from the server. This press never starts a cooldown.
        if (playerEntity.method_37908().field_9236 || getCooldown(playerEntity) > 0) return;
        // The inventory is looked up once, before the factory, so the screen shows the pressing
        // player's inventory.
        class_1263 inventory = inventory(playerEntity);
        playerEntity.method_17355(new class_747((syncId, playerInventory, player) ->
                menu(syncId, playerInventory, inventory), class_2561.method_43471("ability.thematic." + getId())));
    }

    /**
     * The screen the inventory opens in: three rows of nine, as the ender chest's.
     */
    protected class_1703 menu(int syncId, class_1661 playerInventory, class_1263 inventory) {
        // The generic 9x3 screen needs an inventory of at least 27 slots.
        return class_1707.method_19245(syncId, playerInventory, inventory);
    }

    protected class_1263 inventory(class_1657 playerEntity) {
        return playerEntity.method_7274();
    }
}
