package bond.thematic.api.registries.armors.effect;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_3965;

/**
 * What an ability's projectile or beam does where it lands. The projectile calls every form that fits its
 * hit; each form does nothing unless an effect overrides it.
 */
public abstract class AbilityEffect {
    /** At the position hit, entity or block. */
    public void effect(class_1937 world, class_2338 pos) {
    }

    /** To the living entity hit, for the owner. */
    public void effect(class_1309 target, class_1309 owner) {
    }

    /** To the living entity hit by the projectile self, with the projectile's damage. */
    public void effect(class_1297 self, class_1309 target, class_1309 owner, float damage) {
    }

    /** To the block hit by the projectile self. */
    public void effect(class_3965 blockHit, class_1297 self) {
    }
}
