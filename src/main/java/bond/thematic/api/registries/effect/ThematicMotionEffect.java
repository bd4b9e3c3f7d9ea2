package bond.thematic.api.registries.effect;

import net.minecraft.class_1309;
import net.minecraft.class_243;
import net.minecraft.class_4081;

/**
 * Keeps the entity in motion: every tick it is driven forward along where it looks, faster per level.
 */
public class ThematicMotionEffect extends ThematicStatusEffect {
    protected ThematicMotionEffect(class_4081 statusEffectCategory, int color) {
        super(statusEffectCategory, color);
    }

    @Override
    public void method_5572(class_1309 entity, int amplifier) {
        super.method_5572(entity, amplifier);
        class_243 look = entity.method_5720();
        // Level I (amplifier 0) pushes 0.1 a tick, level II 0.2.
        double speed = 0.1 * (amplifier + 1);
        // Horizontal only: looking up or down shortens the push rather than lifting.
        entity.method_5762(look.field_1352 * speed, 0, look.field_1350 * speed);
        entity.field_6037 = true;
    }

    @Override
    public boolean method_5552(int duration, int amplifier) {
        // Always true: the push applies every tick.
        return true;
    }
}
