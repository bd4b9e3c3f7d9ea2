/*
 * Ticks every tick and only delegates to ThematicStatusEffect. The two-argument onApplied has an
 * empty body and a different parameter list from the three-argument method_5562 used elsewhere
 * here.
 */
package bond.thematic.api.registries.effect;

import net.minecraft.class_1309;
import net.minecraft.class_4081;

public class ThematicSpeedBlur extends ThematicStatusEffect{

    protected ThematicSpeedBlur(class_4081 statusEffectCategory, int color) {
        super(statusEffectCategory, color);
    }

    @Override
    public void method_5572(class_1309 entity, int amplifier) {
        super.method_5572(entity, amplifier);
    }

    public void onApplied(class_1309 entity, int amplifier) {


    }

    @Override
    public boolean method_5552(int duration, int amplifier) {
        return true;
    }
}
