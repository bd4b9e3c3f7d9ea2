/*
 * Plays a sound at the entity on each tick after ThematicMotionEffect's own tick. When applied on
 * the server, it sets off an explosion of power 4.5, with the true flag, at the entity's position.
 * method_5552 is not overridden, so how often it ticks comes from ThematicMotionEffect.
 */
package bond.thematic.api.registries.effect;

import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_4081;
import net.minecraft.class_5131;

public class ThematicGambitEffect extends ThematicMotionEffect{

    protected ThematicGambitEffect(class_4081 statusEffectCategory, int color) {
        super(statusEffectCategory, color);
    }

    @Override
    public void method_5572(class_1309 entity, int amplifier) {
        super.method_5572(entity, amplifier);
        if(entity.method_37908() != null) {
            // Passing null as the player plays the sound for everyone nearby, including the
            // affected entity, at volume 1.0 and pitch 0.8.
            entity.method_37908().method_43128(null, entity.method_23317(), entity.method_23318(), entity.method_23321(), class_3417.field_15233, class_3419.field_15248, 1.0f, 0.8f);
        }
    }

    @Override
    public void method_5562(class_1309 entity, class_5131 attributeMap, int amplifier) {
        super.method_5562(entity, attributeMap, amplifier);
        // The field_9236 check keeps the explosion on the server, so it is created only once.
        if(!entity.method_37908().field_9236) {
            entity.method_37908().method_8537(null, entity.method_23317(), entity.method_23318(), entity.method_23321(), 4.5F, true, class_1937.class_7867.field_40888);
        }
    }
}
