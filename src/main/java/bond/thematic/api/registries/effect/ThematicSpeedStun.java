/*
 * Holds an entity with four 1-tick effects, STUN among them, re-added on every tick. An entity
 * with the active "speed_force" ability instead loses this effect at once.
 */
package bond.thematic.api.registries.effect;

import bond.thematic.api.registries.armors.ability.ThematicAbility;

import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_4081;

public class ThematicSpeedStun extends ThematicStatusEffect{
    protected ThematicSpeedStun(class_4081 statusEffectCategory, int color) {
        super(statusEffectCategory, color);
    }

    @Override
    public void method_5572(class_1309 livingEntity, int amplifier) {


        // Both the ability check and the active check must pass. The early return also skips the
        // parent tick.
        if(ThematicAbility.hasAbility(livingEntity, "speed_force") && ThematicAbility.isActive(livingEntity, "speed_force")) {
            livingEntity.method_6016(this);
            return;
        }

        // Each of these has a duration of 1, and this effect ticks every tick, so they hold only
        // while this effect lasts. The amplifiers are 50, 15, 99 and 1, with particles hidden.
        livingEntity.method_6092(new class_1293(ThematicStatusEffects.field_5909, 1, 50, false, false));
        livingEntity.method_6092(new class_1293(ThematicStatusEffects.field_5911, 1, 15, false, false));
        livingEntity.method_6092(new class_1293(ThematicStatusEffects.field_5901, 1, 99, false, false));
        livingEntity.method_6092(new class_1293(ThematicStatusEffects.STUN, 1, 1, false, false));
        super.method_5572(livingEntity, amplifier);
    }


    @Override
    public boolean method_5552(int duration, int amplifier) {
        return true;
    }
}
