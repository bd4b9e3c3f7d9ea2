package bond.thematic.api.registries.effect;

import net.minecraft.class_4081;

/**
 * A marker: it does nothing by itself; other code reads whether an entity has it (FLASHED, CONFUSION, ...).
 */
public class ThematicNoEffect extends ThematicStatusEffect {
    /**
     * Ticking does nothing; only having the effect matters.
     */
    protected ThematicNoEffect(class_4081 statusEffectCategory, int color) {
        super(statusEffectCategory, color);
    }
}
