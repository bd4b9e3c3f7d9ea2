package bond.thematic.api.registries.effect;

import net.minecraft.class_4081;

/**
 * An electric shock stuns while it lasts (taser, parry); the suit renderer flickers the shocked wearer.
 */
public class ThematicShockEffect extends ThematicStunEffect {
    /**
     * All the stun behaviour comes from ThematicStunEffect.
     */
    protected ThematicShockEffect(class_4081 statusEffectCategory, int color) {
        super(statusEffectCategory, color);
    }
}
