/*
 * Builds a GeckoLib controller named "ArmorAnimations" and declares a few animation constants. The
 * controller's state handler always falls back to DefaultAnimations.IDLE. The real content comes
 * from registering triggerable animations taken from GeckoLib's baked-animation cache at the
 * moment armorAnimations is called.
 */
package bond.thematic.api.registries.anims;

import bond.thematic.api.registries.armors.armor.ThematicArmor;

import net.minecraft.class_1657;
import net.minecraft.class_2960;

import software.bernie.geckolib.cache.GeckoLibCache;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.constant.DefaultAnimations;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.Animation;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;

public class PlayerAnimations {
    public static final class_2960 LAUGHING = class_2960.method_43902("thematic", "laughing");
    public static final class_2960 SHOCK = class_2960.method_43902("thematic", "shock");
    public static final class_2960 STUN = class_2960.method_43902("thematic", "stun");

    public static final RawAnimation IDLE = RawAnimation.begin().thenLoop("super.flight.idle");
    public static final RawAnimation UP = RawAnimation.begin().thenPlay("super.flight.idle").thenPlayAndHold("super.flight.up");

    public static <T extends GeoAnimatable> AnimationController<T> armorAnimations(T animatable) {
        // Every branch sets DefaultAnimations.IDLE, so the controller idles unless one of the
        // triggerable animations registered below is triggered.
        AnimationController<T> controller = new AnimationController<>(animatable, "ArmorAnimations", 0, state -> {
            var stateAnimatable = state.getAnimatable();
            if (stateAnimatable instanceof ThematicArmor armor) {
                var entity = state.getData(DataTickets.ENTITY);
                if (entity instanceof class_1657 playerEntity) {
                    return state.setAndContinue(DefaultAnimations.IDLE);
                }
                return state.setAndContinue(DefaultAnimations.IDLE);
            }
            return state.setAndContinue(DefaultAnimations.IDLE);
        });
        // Register every baked armor animation as a triggerable animation using its own loop type
        for (var animatableEntry : GeckoLibCache.getBakedAnimations().entrySet()) {
            // Only cache keys whose method_12832 string contains "armor" are used, so animations
            // baked from other files are never registered here.
            if (!animatableEntry.getKey().method_12832().contains("armor")) continue;
            for (var entry : animatableEntry.getValue().animations().entrySet()) {
                // Each animation is registered under its own name with a RawAnimation matching its
                // baked loop type. PLAY_ONCE maps to thenPlay, LOOP to thenLoop and
                // HOLD_ON_LAST_FRAME to thenPlayAndHold, and any other loop type registers
                // nothing.
                if (entry.getValue().loopType().equals(Animation.LoopType.PLAY_ONCE)) controller.triggerableAnim(entry.getKey(), RawAnimation.begin().thenPlay(entry.getKey()));
                if (entry.getValue().loopType().equals(Animation.LoopType.LOOP)) controller.triggerableAnim(entry.getKey(), RawAnimation.begin().thenLoop(entry.getKey()));
                if (entry.getValue().loopType().equals(Animation.LoopType.HOLD_ON_LAST_FRAME)) controller.triggerableAnim(entry.getKey(), RawAnimation.begin().thenPlayAndHold(entry.getKey()));
            }
        }
        return controller;
    }

    public static void init() {}
}
