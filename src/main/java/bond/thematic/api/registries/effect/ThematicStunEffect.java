package bond.thematic.api.registries.effect;

import net.minecraft.class_1309;
import net.minecraft.class_243;
import net.minecraft.class_4081;

/**
 * Holds the entity in place: every tick its own motion is cancelled (it may still fall). Being a StunEffect,
 * it also locks a player's keys (ThematicHelper.isStunned).
 */
public class ThematicStunEffect extends ThematicStatusEffect implements StunEffect {
    protected ThematicStunEffect(class_4081 statusEffectCategory, int color) {
        super(statusEffectCategory, color);
    }

    @Override
    public void method_5572(class_1309 entity, int amplifier) {
        super.method_5572(entity, amplifier);
        // Upward and horizontal motion is zeroed and only falling kept, so a stunned entity cannot
        // jump or walk.
        entity.method_18799(new class_243(0, Math.min(entity.method_18798().field_1351, 0), 0));
    }

    @Override
    public boolean method_5552(int duration, int amplifier) {
        // True every tick, so the hold never lapses.
        return true;
    }
}
