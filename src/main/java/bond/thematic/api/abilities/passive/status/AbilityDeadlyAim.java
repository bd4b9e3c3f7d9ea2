package bond.thematic.api.abilities.passive.status;

import bond.thematic.api.registries.armors.ability.DefaultOptions;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1657;

/**
 * Deadly aim: the closest visible entity within range is marked (glowing) and slowed for the
 * duration, an easy shot.
 */
public class AbilityDeadlyAim extends AbilityGotcha {
    public AbilityDeadlyAim(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    protected void affect(class_1657 player, class_1309 target) {
        // Glowing is always level 0; only slowness uses the amplifier, and both last the duration.
        target.method_6092(new class_1293(class_1294.field_5912, duration(player), 0));
        target.method_6092(new class_1293(class_1294.field_5909, duration(player), amplifier(player)));
    }

    @Override
    public DefaultOptions getDefaultData() {
        // Range 32 reaches much further than the plain stun's 8.
        return new DefaultOptions.Builder().range(32.0).amplifier(1).duration(8).cooldown(300).build();
    }
}
