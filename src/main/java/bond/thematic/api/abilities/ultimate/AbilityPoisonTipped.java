package bond.thematic.api.abilities.ultimate;

import bond.thematic.api.registries.effect.ThematicStatusEffects;

import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1309;

/**
 * Poison-tipped: while active, every blow the player lands also poisons the victim. A damage listener
 * like AbilityIndomitable, with its own onDamage.
 */
public class AbilityPoisonTipped extends AbilityIndomitable {
    public AbilityPoisonTipped(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    /**
     * Overrides the lethal-blow guard: it never changes health and always returns false. Poison
     * uses the attacker's duration and amplifier, not the victim's.
     */
    @Override
    public boolean onDamage(class_1309 entity, class_1282 source, float amount) {
        if (source.method_5529() instanceof class_1309 attacker && isActive(attacker, getId()))
            entity.method_6092(new class_1293(ThematicStatusEffects.field_5899, duration(attacker), amplifier(attacker)));
        return false;
    }
}
