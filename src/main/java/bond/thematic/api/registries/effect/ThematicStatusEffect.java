package bond.thematic.api.registries.effect;

import net.minecraft.class_1291;
import net.minecraft.class_4081;

/**
 * Base of the mod's status effects; ThematicStatusEffects registers each under the thematic namespace.
 */
public class ThematicStatusEffect extends class_1291 {
    /**
     * Public, unlike the subclasses' constructors.
     */
    public ThematicStatusEffect(class_4081 statusEffectCategory, int color) {
        super(statusEffectCategory, color);
    }
}
