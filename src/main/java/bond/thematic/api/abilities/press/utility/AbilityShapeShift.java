package bond.thematic.api.abilities.press.utility;

import bond.thematic.api.network.packet.C2SSuitMorph;
import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.mod.Thematic;

import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1713;
import net.minecraft.class_1722;
import net.minecraft.class_1799;

/**
 * Morphs into the suit selected in the ability's own store, kept as the backpack keeps its own:
 * while the selected slot holds no suit, a press opens the store; when it holds one, the press on
 * the client sends it as a C2SSuitMorph, and the server handler captures it for the duration and
 * activates this ability. The display flag belongs to the store's selection, not to the morph.
 */
public class AbilityShapeShift extends AbilityBackpack {
    public AbilityShapeShift(String abilityId, String inventoryId, int size, boolean display) {
        super(abilityId, inventoryId, size, display);
    }

    @Override
    public void press(class_1657 playerEntity, class_1799 armorStack) {
        // This reads the store's selected slot. On the client it reads the synced copy.
        class_1799 form = EntityComponents.INVENTORIES.get(playerEntity).getSelectedStack(inventoryId);
        // With no suit selected, the press opens the store through AbilityBackpack. With a suit
        // selected, a server press does nothing.
        if (!(form.method_7909() instanceof ThematicArmor)) {
            super.press(playerEntity, armorStack);
        } else if (playerEntity.method_37908().field_9236) {
            // Runs on the client, where the key handler has already set the cooldown to 1 before the press.
            Thematic.THEMATIC_NETWORK.clientHandle().send(new C2SSuitMorph(form));
        }
    }

    /**
     * The five slots open in the game's hopper screen. The client's press reads its own copy of the
     * store, so each click there sends the store to the client.
     */
    @Override
    protected class_1703 menu(int syncId, class_1661 playerInventory, class_1263 inventory) {
        // The hopper screen needs an inventory of at least five slots.
        return new class_1722(syncId, playerInventory, inventory) {
            @Override
            public void method_7593(int slotIndex, int button, class_1713 actionType, class_1657 player) {
                super.method_7593(slotIndex, button, actionType, player);
                // The store is synced after every click, even one that changes nothing.
                EntityComponents.INVENTORIES.sync(player);
            }
        };
    }

    @Override
    public DefaultOptions getDefaultData() {
        // The defaults are a cooldown of 30 and a morph that lasts 60.
        return new DefaultOptions.Builder().cooldown(30).duration(60).build();
    }
}
