package bond.thematic.api.registries.effect;

import net.minecraft.class_1322;
import net.minecraft.class_4081;
import net.minecraft.class_5134;

/**
 * Halves movement speed per level while it lasts; the HUD draws the cripple overlay for a crippled player.
 */
public class ThematicCrippleEffect extends ThematicStatusEffect {
    protected ThematicCrippleEffect(class_4081 statusEffectCategory, int color) {
        super(statusEffectCategory, color);
        // The UUID must stay fixed so the game finds and removes this same modifier when the
        // effect ends.
        method_5566(class_5134.field_23719, "5d3f8a2e-1c4b-4e7a-9b61-2f0c7d9e4a13", -0.5, class_1322.class_1323.field_6331);
    }
}
