package bond.thematic.api.abilities.ultimate;

import bond.thematic.api.registries.effect.ThematicStatusEffects;

/**
 * The final gambit: the gambit effect for the duration, which ends in an explosion at the player.
 */
public class AbilityFinalGambit extends AbilityStatusEffect {
    public AbilityFinalGambit() {
        // Fixed id and press type. Its only effect is the gambit; the rest comes from the shared
        // defaults.
        super("final_gambit", AbilityType.PRESS, ThematicStatusEffects.GAMBIT);
    }
}
