package bond.thematic.api.abilities.weapon;

import bond.thematic.api.registries.item.ThematicWeaponEquippable;

import net.minecraft.class_1792;

import software.bernie.geckolib.animatable.SingletonGeoAnimatable;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;

/**
 * Hawkman's Nth-metal mace: a melee weapon whose "Mace" controller plays the twirl that AbilityMaceTwirl
 * triggers.
 */
public class NthMace extends ThematicWeaponEquippable {
    /**
     * The name "twirl" has to match the one given to triggerableAnim below, or the trigger finds
     * no animation.
     */
    private static final RawAnimation TWIRL = RawAnimation.begin().thenPlay("twirl");

    public NthMace(String weaponId, class_1792.class_1793 settings) {
        super(weaponId, settings);
        // Lets the server-side trigger reach the clients.
        SingletonGeoAnimatable.registerSyncedAnimatable(this);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The state handler always returns STOP, so this controller plays nothing on its own; only
        // the triggered twirl runs, with no blend time.
        controllers.add(new AnimationController<>(this, "Mace", 0, state -> PlayState.STOP).triggerableAnim("twirl", TWIRL));
    }
}
