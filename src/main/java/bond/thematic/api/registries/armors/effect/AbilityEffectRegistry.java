package bond.thematic.api.registries.armors.effect;

import net.minecraft.class_1297;
import net.minecraft.class_1309;

/**
 * The shared ability effects that abilities hand to their projectiles.
 */
public class AbilityEffectRegistry {
    /** The plain hit: the projectile's damage to the target, dealt by the owner. */
    public static final AbilityEffect GENERIC_EFFECT = new AbilityEffect() {
        @Override
        public void effect(class_1297 self, class_1309 target, class_1309 owner, float damage) {
            // The damage is credited to the owner rather than the projectile, so a kill counts as
            // the owner's.
            target.method_5643(self.method_48923().method_48812(owner), damage);
        }
    };
    /**
     * One shared instance serves every projectile, so an effect keeps no per-hit state.
     */
    public static final AbilityEffect PUSH_EFFECT = new PushEffect();

    /**
     * Loads the effects; both the server and the client entry point call it, so it registers nothing twice.
     */
    public static void init() {
    }
}
