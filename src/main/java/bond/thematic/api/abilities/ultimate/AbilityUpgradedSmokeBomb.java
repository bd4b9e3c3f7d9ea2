/*
 * Each time a smoke pellet is made, the thrower first gets field_5905 for duration(playerEntity)
 * at amplifier 0.
 */
package bond.thematic.api.abilities.ultimate;

import bond.thematic.api.registries.effect.ThematicStatusEffects;

import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1657;

/**
 * The smokescreen, and the thrower turns invisible for the duration.
 */
public class AbilityUpgradedSmokeBomb extends AbilitySmokescreen {
    public AbilityUpgradedSmokeBomb(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    protected class_1297 thrown(class_1657 playerEntity, float damage) {
        // This runs inside thrown, before the pellet exists. The damage value reaches
        // AbilitySmokescreen unchanged.
        playerEntity.method_6092(new class_1293(ThematicStatusEffects.field_5905, duration(playerEntity), 0, false, false));
        return super.thrown(playerEntity, damage);
    }
}
