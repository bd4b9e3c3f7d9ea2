package bond.thematic.api.abilities.press;

import bond.thematic.api.registries.effect.ThematicStatusEffects;

import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_1657;

/**
 * A flurry of claw swipes; each swipe also makes the target bleed.
 */
public class AbilityFrenziedSwipes extends AbilityFistFury {
    public AbilityFrenziedSwipes(String abilityId) {
        super(abilityId);
    }

    @Override
    protected void hit(class_1657 playerEntity, class_1309 target) {
        // The normal blow damage comes first.
        super.hit(playerEntity, target);
        // The bleed is a fixed 60 ticks (three seconds) at amplifier 1, whatever the ability
        // duration is.
        target.method_6092(new class_1293(ThematicStatusEffects.BLEED, 60, 1));
    }
}
