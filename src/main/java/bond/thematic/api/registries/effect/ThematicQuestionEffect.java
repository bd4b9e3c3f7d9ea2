/*
 * Spawns a QuestionEntity sprite through LaughEntity.spawnEntity on every tick, on client-side
 * worlds only. Unlike the laughing effect, it reports no animation.
 */
package bond.thematic.api.registries.effect;

import bond.thematic.mod.entity.sprite.LaughEntity;
import bond.thematic.mod.entity.sprite.QuestionEntity;

import net.minecraft.class_1309;
import net.minecraft.class_4081;

public class ThematicQuestionEffect extends ThematicStatusEffect{

    protected ThematicQuestionEffect(class_4081 statusEffectCategory, int color) {
        super(statusEffectCategory, color);
    }

    @Override
    public void method_5572(class_1309 entity, int amplifier) {
        super.method_5572(entity, amplifier);
        // The server skips this entirely, and each tick creates a new QuestionEntity.
        if(entity.method_37908().field_9236) {
            LaughEntity.spawnEntity(new QuestionEntity());
        }
    }

    @Override
    public boolean method_5552(int duration, int amplifier) {
        return true;
    }

}
