package bond.thematic.api.registries.effect;

import net.minecraft.class_1309;
import net.minecraft.class_4081;

/**
 * Frozen in place: stunned, and kept at the frozen-ticks level where the game shakes the entity and deals
 * freezing damage.
 */
public class ThematicFreezeEffect extends ThematicStunEffect {
    protected ThematicFreezeEffect(class_4081 statusEffectCategory, int color) {
        super(statusEffectCategory, color);
    }

    @Override
    public void method_5572(class_1309 entity, int amplifier) {
        super.method_5572(entity, amplifier);
        // Runs every tick, since the stun's method_5552 is always true, so the frozen level holds
        // for the whole effect.
        entity.method_32317(entity.method_32315());
    }
}
