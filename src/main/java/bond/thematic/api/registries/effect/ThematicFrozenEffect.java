/*
 * While active on the server, keeps re-adding three 20-tick effects, STUN among them, so a frozen
 * entity stays held. The parent tick always runs afterwards.
 */
package bond.thematic.api.registries.effect;

import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_4081;

public class ThematicFrozenEffect extends ThematicStatusEffect{

    protected ThematicFrozenEffect(class_4081 statusEffectCategory, int color) {
        super(statusEffectCategory, color);
    }

    @Override
    public void method_5572(class_1309 entity, int amplifier) {
        // The effects are re-added each tick only while the entity still has this effect and
        // method_48557(42) on its instance returns false. After that they lapse within 20 ticks.
        // The amplifiers are 20, 50 and 1.
        if (!entity.method_37908().method_8608() && entity.method_6059(this) && !entity.method_6112(this).method_48557(42)) {
            entity.method_6092(new class_1293(ThematicStatusEffects.field_5911, 20, 20));
            entity.method_6092(new class_1293(ThematicStatusEffects.field_5909, 20,50, false, false));
            entity.method_6092(new class_1293(ThematicStatusEffects.STUN, 20, 1, false, false));
        }
        super.method_5572(entity, amplifier);
    }

    @Override
    public boolean method_5552(int duration, int amplifier) {
        return true;
    }


}
