/*
 * As an AnimatableStatusEffect, reports priority 40 and the PlayerAnimations.LAUGHING animation.
 * Each tick it also spawns a laugh sprite on the client.
 */
package bond.thematic.api.registries.effect;

import bond.thematic.api.registries.anims.PlayerAnimations;
import bond.thematic.mod.entity.sprite.LaughEntity;

import net.minecraft.class_1309;
import net.minecraft.class_2960;
import net.minecraft.class_4081;

public class ThematicLaughEffect extends ThematicStatusEffect implements AnimatableStatusEffect{

    protected ThematicLaughEffect(class_4081 statusEffectCategory, int color) {
        super(statusEffectCategory, color);
    }

    @Override
    public void method_5572(class_1309 entity, int amplifier) {
        super.method_5572(entity, amplifier);
        // Only client-side worlds spawn the sprite. One new LaughEntity is created per tick per
        // affected entity, so sprites accumulate over the effect's duration.
        if(entity.method_37908().field_9236) {
            LaughEntity.spawnEntity(new LaughEntity());
        }
    }

    @Override
    public boolean method_5552(int duration, int amplifier) {
        return true;
    }

    @Override
    public int priority() {
        return 40;
    }

    @Override
    public class_2960 animation() {
        return PlayerAnimations.LAUGHING;
    }
}
