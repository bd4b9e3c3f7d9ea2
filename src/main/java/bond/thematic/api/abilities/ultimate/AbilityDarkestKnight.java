/*
 * On a press, each target that aoeTargets finds within range(playerEntity) gets
 * ThematicStatusEffects.field_5919 at amplifier 0 for duration(playerEntity). The press is then
 * handed on to AbilityBatSwarm as usual.
 */
package bond.thematic.api.abilities.ultimate;

import bond.thematic.api.registries.effect.ThematicStatusEffects;

import net.minecraft.class_1293;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

/**
 * The darkest knight: the bat swarm, and everything in range is blinded for the duration.
 */
public class AbilityDarkestKnight extends AbilityBatSwarm {
    public AbilityDarkestKnight(String abilityId) {
        super(abilityId);
    }

    @Override
    public void press(class_1657 playerEntity, class_1799 armorStack) {
        // The extra effect needs a cooldown of zero or less at the moment of the press and is
        // skipped where field_9236 is true. It is checked before super.press, whatever that call
        // does to the cooldown.
        if (!playerEntity.method_37908().field_9236 && getCooldown(playerEntity) <= 0)
            aoeTargets(playerEntity, range(playerEntity)).forEach(target -> target.method_6092(new class_1293(ThematicStatusEffects.field_5919, duration(playerEntity), 0)));
        super.press(playerEntity, armorStack);
    }
}
