package bond.thematic.api.abilities.weapon.effect;

import bond.thematic.api.abilities.press.AbilityTailSweep;
import bond.thematic.api.registries.effect.ThematicStatusEffects;

import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_1657;

/**
 * An overcharged mace: everything in range is hit, thrown back and shocked for the duration.
 */
public class AbilityMaceOvercharge extends AbilityTailSweep {
    public AbilityMaceOvercharge(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    protected void affect(class_1657 playerEntity, class_1309 target) {
        super.affect(playerEntity, target);
        // Shock is added after the sweep's own hit and throw, at amplifier 0 (level I), for the
        // ability's duration in ticks.
        target.method_6092(new class_1293(ThematicStatusEffects.SHOCK, duration(playerEntity), 0));
    }
}
