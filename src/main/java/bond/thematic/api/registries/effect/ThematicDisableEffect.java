/*
 * Requests a tick on every tick but adds no behavior of its own beyond ThematicStatusEffect.
 */
package bond.thematic.api.registries.effect;

import net.minecraft.class_4081;

public class ThematicDisableEffect extends ThematicStatusEffect{
    protected ThematicDisableEffect(class_4081 statusEffectCategory, int color) {
        super(statusEffectCategory, color);
    }

    @Override
    public boolean method_5552(int duration, int amplifier) {
        return true;
    }
}
