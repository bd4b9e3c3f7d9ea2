package bond.thematic.api.abilities.press.utility;

import bond.thematic.api.network.packet.C2SSuitMorph;
import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.mod.Thematic;

import net.minecraft.class_1657;
import net.minecraft.class_1799;

/**
 * Morphs into the suit selected in the ability's own inventory: the press on the client sends it
 * as a C2SSuitMorph, and the server handler captures it for the duration and activates this
 * ability. The slot count and display flag belong to that inventory's selection, not to the morph.
 */
public class AbilityShapeShift extends ThematicAbility {
    private final String inventoryId;

    public AbilityShapeShift(String abilityId, String inventoryId, int size, boolean display) {
        super(abilityId, AbilityType.PRESS);
        this.inventoryId = inventoryId;
    }

    @Override
    public void press(class_1657 playerEntity, class_1799 armorStack) {
        super.press(playerEntity, armorStack);
        // Runs on the client, where the key handler has already set the cooldown to 1 before the press.
        if (!playerEntity.method_37908().field_9236) return;
        class_1799 form = EntityComponents.INVENTORIES.get(playerEntity).getSelectedStack(inventoryId);
        if (form.method_7909() instanceof ThematicArmor)
            Thematic.THEMATIC_NETWORK.clientHandle().send(new C2SSuitMorph(form));
    }

    @Override
    public DefaultOptions getDefaultData() {
        return new DefaultOptions.Builder().cooldown(30).duration(60).build();
    }
}
