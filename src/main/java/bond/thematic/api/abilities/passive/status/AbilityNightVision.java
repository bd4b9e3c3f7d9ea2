package bond.thematic.api.abilities.passive.status;

import bond.thematic.api.registries.armors.ability.ThematicAbility;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

/**
 * Night vision for as long as the suit is worn.
 */
public class AbilityNightVision extends ThematicAbility {
    public AbilityNightVision(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void tick(class_1657 playerEntity, class_1799 armorStack, boolean tickCooldown) {
        // Renewed every tick at 220, so after the suit comes off night vision lasts up to 220 more
        // ticks.
        super.tick(playerEntity, armorStack, tickCooldown);
        // Above 200 ticks the game does not flicker the effect, so it is renewed at 220.
        playerEntity.method_6092(new class_1293(class_1294.field_5925, 220, 0, false, false));
    }
}
