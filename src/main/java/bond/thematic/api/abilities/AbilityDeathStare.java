/*
 * On a press, the server casts a ray from the wearer over the ability's range. If the ray lands on
 * a living entity that canHit allows, that entity gets wither and slowness with the same duration
 * and amplifier, and then the cooldown starts.
 */
package bond.thematic.api.abilities;

import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.api.registries.data.ability.RayCastComponent;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

/**
 * A stare that kills slowly: the living entity the wearer looks at (within range) withers
 * (amplifier) and is slowed for the duration.
 */
public class AbilityDeathStare extends ThematicAbility {
    public AbilityDeathStare(String abilityId) {
        super(abilityId, AbilityType.PRESS);
    }

    @Override
    public void press(class_1657 playerEntity, class_1799 armorStack) {
        super.press(playerEntity, armorStack);
        // Only the server acts, and only once the cooldown is at zero; super.press above still
        // runs on both sides.
        if (playerEntity.method_37908().field_9236 || getCooldown(playerEntity) > 0) return;
        RayCastComponent rayCast = EntityComponents.RAYCAST.get(playerEntity);
        rayCast.raycast(playerEntity, range(playerEntity));
        class_1297 looked = rayCast.getSelectedEntity(playerEntity.method_37908());
        // A miss returns before setCooldown, so it costs no cooldown; so does a non-living entity
        // or one canHit refuses.
        if (!(looked instanceof class_1309 target) || !canHit(playerEntity, target)) return;
        target.method_6092(new class_1293(class_1294.field_5920, duration(playerEntity), amplifier(playerEntity)));
        target.method_6092(new class_1293(class_1294.field_5909, duration(playerEntity), amplifier(playerEntity)));
        setCooldown(playerEntity, cooldown(playerEntity));
    }

    @Override
    public DefaultOptions getDefaultData() {
        // With these defaults, both effects use amplifier 1 and duration 6, and the next stare
        // waits a cooldown of 400.
        return new DefaultOptions.Builder().range(24.0).amplifier(1).duration(6).cooldown(400).build();
    }
}
