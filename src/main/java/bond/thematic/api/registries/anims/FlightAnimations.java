/*
 * Defines looping, one-shot and held flight animations, and builds a GeckoLib controller named
 * "Flight" that chooses among them for a class_1657 entity. On each evaluation the handler reads
 * the entity from the animation state and gets its AnimationApplier through IAnimatedPlayer. It
 * then asks determineFlightType for the flight type of the ThematicArmor in slot
 * class_1304.field_6174. The choice follows a fixed priority: winged flap and evade abilities
 * first, then the method_6128 state, then the method_31549().field_7479 state, and
 * DefaultAnimations.IDLE otherwise.
 */
package bond.thematic.api.registries.anims;

import bond.thematic.api.abilities.passive.AbilityGliding;
import bond.thematic.api.abilities.press.utility.movement.AbilityWingFlap;
import bond.thematic.api.abilities.press.utility.toggle.AbilityFlight;
import bond.thematic.api.registries.armors.armor.ArmorCodec;
import bond.thematic.api.registries.armors.armor.ThematicArmor;

import com.funalex.themAnim.impl.IAnimatedPlayer;
import com.funalex.themAnim.impl.animation.AnimationApplier;

import net.minecraft.class_1304;
import net.minecraft.class_1657;

import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.constant.DefaultAnimations;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;

public final class FlightAnimations {
    /**
     * thenLoop constants repeat until the controller picks something else.
     */
    public static final RawAnimation GLIDE_IDLE = RawAnimation.begin().thenLoop("glide.flight.idle");
    public static final RawAnimation IDLE = RawAnimation.begin().thenLoop("super.flight.idle");
    public static final RawAnimation JETPACK_IDLE = RawAnimation.begin()
            .thenLoop("super.flight.jetpack.idle");

    public static final RawAnimation JETPACK_IDLE_NO_HANDS = RawAnimation.begin()
            .thenLoop("super.flight.jetpack.idle_no_hands");

    public static final RawAnimation JETPACK_FAST = RawAnimation.begin()
            .thenLoop("super.flight.jetpack.fast");

    public static final RawAnimation WINGED_RESTING = RawAnimation.begin()
            .thenLoop("hawkgirl.resting");

    public static final RawAnimation WINGED_EXTEND = RawAnimation.begin()
            .thenLoop("hawkgirl.extend");

    public static final RawAnimation WINGED_FLIGHT = RawAnimation.begin()
            .thenLoop("hawkgirl.flight");

    public static final RawAnimation WINGED_FLIGHT_FAST = RawAnimation.begin()
            .thenLoop("hawkgirl.fastflight");

    /**
     * thenPlay constants run once.
     */
    public static final RawAnimation WING_FLAP = RawAnimation.begin()
            .thenPlay("hawkgirl.wingflap");

    public static final RawAnimation WING_EVADE = RawAnimation.begin()
            .thenPlay("hawkgirl.evade");

    /**
     * thenPlayAndHold constants freeze on their last frame.
     */
    public static final RawAnimation ONE_HAND_FLIGHT = RawAnimation.begin()
            .thenPlayAndHold("super.flight.1hand");

    public static final RawAnimation ONE_HAND_FLIGHT_EXTENDED = RawAnimation.begin()
            .thenPlayAndHold("super.flight.1hand2");

    public static final RawAnimation BOTH_HANDS_FLIGHT = RawAnimation.begin()
            .thenPlayAndHold("super.flight.2hand");

    public static final RawAnimation BOTH_HANDS_FLIGHT_EXTENDED = RawAnimation.begin()
            .thenPlayAndHold("super.flight.2hand2");

    public static final RawAnimation NO_HANDS_FLIGHT = RawAnimation.begin()
            .thenPlayAndHold("super.flight.nohand");

    public static final RawAnimation NO_HANDS_FLIGHT_EXTENDED = RawAnimation.begin()
            .thenPlayAndHold("super.flight.nohand2");

    public static <T extends GeoAnimatable> AnimationController<T> flightController(T animatable) {
        // The transition length of 0 ticks makes the controller switch between animations with no
        // blending.
        return new AnimationController<>(animatable, "Flight", 0, state -> {
            var entity = state.getData(DataTickets.ENTITY);

            if (entity instanceof class_1657 playerEntity) {
                // The cast is unchecked, so an entity that does not implement IAnimatedPlayer
                // throws ClassCastException here.
                AnimationApplier animationPlayer = ((IAnimatedPlayer) playerEntity).playerAnimator_getAnimation();
                ArmorCodec.ArmorFlight flightType = determineFlightType(playerEntity);

                // Wing abilities are checked before any flight state, so an active flap or evade
                // overrides all other poses. When both are active, flap wins because it is tested
                // first.
                if (flightType == ArmorCodec.ArmorFlight.WINGED) {
                    if (AbilityWingFlap.isActive(playerEntity, "wing_flap")) {
                        return state.setAndContinue(WING_FLAP);
                    } else if (AbilityWingFlap.isActive(playerEntity, "wing_evade")) {
                        return state.setAndContinue(WING_EVADE);
                    }
                }

                boolean isExtended = playerEntity.method_6128();

                // Inside this branch the flight ability takes precedence over gliding. With
                // neither ability, control skips the field_7479 branch because of the else-if and
                // ends at DefaultAnimations.IDLE.
                if (playerEntity.method_6128()) {
                    if (AbilityFlight.hasAbility(playerEntity, "flight")) {
                        // JETPACK and WINGED have a single fast animation each. The one-hand and
                        // two-hand types choose their variant from isExtended, and default covers
                        // NO_HANDS and any other flight type.
                        return switch (flightType) {
                            case JETPACK ->
                                    state.setAndContinue(JETPACK_FAST);
                            case WINGED ->
                                    state.setAndContinue(WINGED_FLIGHT_FAST);
                            case ONE_HAND_LEFT, ONE_HAND_RIGHT ->
                                    state.setAndContinue(isExtended ?
                                            ONE_HAND_FLIGHT_EXTENDED : ONE_HAND_FLIGHT);
                            case BOTH_HANDS ->
                                    state.setAndContinue(isExtended ?
                                            BOTH_HANDS_FLIGHT_EXTENDED : BOTH_HANDS_FLIGHT);
                            default ->
                                    state.setAndContinue(isExtended ?
                                            NO_HANDS_FLIGHT_EXTENDED : NO_HANDS_FLIGHT);
                        };
                    } else if (AbilityGliding.hasAbility(playerEntity, "gliding")) {
                        return state.setAndContinue(GLIDE_IDLE);
                    }
                } else if (playerEntity.method_31549().field_7479) {
                    if (flightType == ArmorCodec.ArmorFlight.WINGED) {
                        return state.setAndContinue(WINGED_FLIGHT);
                    } else if (flightType == ArmorCodec.ArmorFlight.JETPACK) {
                        // Either field_6252 or an active animation on the applier selects the
                        // no-hands jetpack idle instead of JETPACK_IDLE.
                        if (playerEntity.field_6252 || animationPlayer.isActive()) {
                            return state.setAndContinue(JETPACK_IDLE_NO_HANDS);
                        }
                        return state.setAndContinue(JETPACK_IDLE);
                    }
                    return state.setAndContinue(IDLE);
                }
                return state.setAndContinue(DefaultAnimations.IDLE);
            }
            return state.setAndContinue(DefaultAnimations.IDLE);
        });
    }

    /**
     * Any item in the slot that is not ThematicArmor yields NO_HANDS, which sends the flight
     * switch to its default arm.
     */
    private static ArmorCodec.ArmorFlight determineFlightType(class_1657 player) {
        var stack = player.method_6118(class_1304.field_6174);
        if (stack.method_7909() instanceof ThematicArmor armorItem) {
            return armorItem.getFlightType();
        }
        return ArmorCodec.ArmorFlight.NO_HANDS;
    }
}
