package bond.thematic.api.registries.effect;

import net.minecraft.class_1309;
import net.minecraft.class_4081;

/**
 * The entity cannot breathe: its air runs out faster per level, and without air it takes drowning damage,
 * as under water.
 */
public class ThematicSuffocateEffect extends ThematicStatusEffect {
    protected ThematicSuffocateEffect(class_4081 statusEffectCategory, int color) {
        super(statusEffectCategory, color);
    }

    @Override
    public void method_5572(class_1309 entity, int amplifier) {
        super.method_5572(entity, amplifier);
        // Air and damage change on the server only.
        if (entity.method_37908().method_8608()) return;
        int air = entity.method_5669() - 5 * (amplifier + 1);
        // Like drowning: at -20 air, 2 damage and the counter starts again from 0.
        if (air <= -20) {
            air = 0;
            entity.method_5643(entity.method_48923().method_48824(), 2.0F);
        }
        entity.method_5855(air);
    }

    @Override
    public boolean method_5552(int duration, int amplifier) {
        return true;
    }
}
