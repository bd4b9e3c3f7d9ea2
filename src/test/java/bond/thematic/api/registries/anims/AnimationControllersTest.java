/*
 * Tests the animation controllers that a worn suit's animatable cache builds for its chest stack.
 * The helpers equip the suit, find the controller for the stack's id and run a single frame with
 * the local player as the wearer. Each test then changes flight mode, abilities or triggers and
 * checks the animation chosen. Setup saves the suit's flight type, and teardown restores it,
 * clears the player state the tests touch and drops the injected baked animations.
 */
package bond.thematic.api.registries.anims;

import static bond.thematic.TestGame.game;
import static org.junit.jupiter.api.Assertions.*;

import bond.thematic.TestGame;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.armors.armor.ArmorCodec;
import bond.thematic.api.registries.armors.armor.ArmorRegistry;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import java.util.Map;
import net.minecraft.class_1304;
import net.minecraft.class_2960;
import net.minecraft.class_746;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.cache.GeckoLibCache;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.constant.DefaultAnimations;
import software.bernie.geckolib.core.animation.Animation;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.loading.object.BakedAnimations;

/** Job Q1: the suit's "Flight" controller choosing a pose each frame, and the triggerable "ArmorAnimations". */
@ExtendWith(TestGame.class)
class AnimationControllersTest {
    /**
     * Key under which the trigger test puts baked animations into the shared cache; teardown
     * removes it so later tests see no leftovers.
     */
    private static final class_2960 ANIMATIONS = new class_2960("thematic", "animations/armor/test_suit.animation.json");
    private ThematicArmor suit;
    private ArmorCodec.ArmorFlight flightType;
    private class_746 local;

    @BeforeEach
    void start() {
        // The registry hands back one shared suit object, so its flight type is saved here for
        // teardown to put back.
        suit = ArmorRegistry.getArmor("spoiler");
        flightType = suit.getFlightType();
        local = game().client.field_1724;
    }

    @AfterEach
    void takeOff() {
        suit.setArmorFlight(flightType);
        // Undoes the player state the flight test sets, so one test's flight state never leaks
        // into another.
        local.method_31549().field_7479 = false;
        local.method_23670();
        ThematicAbility.setActive(local, "wing_flap", 0, false);
        GeckoLibCache.getBakedAnimations().remove(ANIMATIONS);
    }

    /** The suit's controller of that name for the stack the local player wears. */
    private AnimationController<ThematicArmor> controller(String name) {
        // The suit must be worn and ticked once before its chest stack exists to be given an id.
        TestGame.act("wear thematic:spoiler", "tick 1");
        // Assigns the stack an id if it has none; the animation manager, and so the controller, is
        // keyed by that id.
        long id = GeoItem.getOrAssignId(local.method_6118(class_1304.field_6174), game().world);
        return suit.getAnimatableInstanceCache().<ThematicArmor>getManagerForId(id).getAnimationControllers().get(name);
    }

    /** One frame of the controller for the local player: the animation it sets. */
    private RawAnimation frame(AnimationController<ThematicArmor> controller) {
        // Time and motion values are all zero; only the wearer attached below matters to the
        // controllers under test.
        AnimationState<ThematicArmor> state = new AnimationState<>(suit, 0, 0, 0, false);
        state.setData(DataTickets.ENTITY, local);
        // Runs the controller's state logic once, which may replace its current animation, read
        // back on the next line.
        controller.handleAnimationState(state);
        return controller.getCurrentRawAnimation();
    }

    @Test
    void theFlightControllerPosesTheSuitForHowItsWearerFlies() {
        suit.addAbility("flight", "key.thematic.ability_0");
        suit.setArmorFlight(ArmorCodec.ArmorFlight.JETPACK);
        AnimationController<ThematicArmor> flight = controller("Flight");
        assertSame(DefaultAnimations.IDLE, frame(flight));
        local.method_31549().field_7479 = true;
        assertSame(FlightAnimations.JETPACK_IDLE, frame(flight));
        suit.setArmorFlight(ArmorCodec.ArmorFlight.WINGED);
        assertSame(FlightAnimations.WINGED_FLIGHT, frame(flight));
        // The active wing flap outranks plain winged flight.
        ThematicAbility.setActive(local, "wing_flap", 5, true);
        assertSame(FlightAnimations.WING_FLAP, frame(flight));
        ThematicAbility.setActive(local, "wing_flap", 0, false);
        local.method_31549().field_7479 = false;
        // With the flag cleared, this call on the player moves the winged pose to the fast
        // variant.
        local.method_23669();
        assertSame(FlightAnimations.WINGED_FLIGHT_FAST, frame(flight));
        // Removes the ability added last, the flight one added at the start, so that gliding takes
        // its place.
        suit.getAbilities().remove(suit.getAbilities().size() - 1);
        suit.addAbility("gliding", "key.thematic.ability_0");
        assertSame(FlightAnimations.GLIDE_IDLE, frame(flight));
    }

    @Test
    void everyBakedArmorAnimationCanBeTriggeredWithItsLoopType() {
        // Two animations with different loop types, so each trigger can be told apart by the loop
        // type of its first stage.
        GeckoLibCache.getBakedAnimations().put(ANIMATIONS, new BakedAnimations(Map.of(
                "test.spin", new Animation("test.spin", 20, Animation.LoopType.LOOP),
                "test.pose", new Animation("test.pose", 20, Animation.LoopType.HOLD_ON_LAST_FRAME))));
        AnimationController<ThematicArmor> armor = controller("ArmorAnimations");
        assertSame(DefaultAnimations.IDLE, frame(armor));
        // The id was already assigned by controller(), so a plain lookup is enough here.
        long id = GeoItem.getId(local.method_6118(class_1304.field_6174));
        suit.triggerArmorAnim(local, id, "ArmorAnimations", "test.pose");
        assertEquals(Animation.LoopType.HOLD_ON_LAST_FRAME, frame(armor).getAnimationStages().get(0).loopType());
        // Triggering a second animation on the same controller replaces the first.
        suit.triggerArmorAnim(local, id, "ArmorAnimations", "test.spin");
        assertEquals("test.spin", frame(armor).getAnimationStages().get(0).animationName());
        assertEquals(Animation.LoopType.LOOP, frame(armor).getAnimationStages().get(0).loopType());
        // Stopping the triggered animation returns the controller to its default idle.
        suit.stopTriggeredArmorAnim(local, id, "ArmorAnimations", "test.spin");
        assertSame(DefaultAnimations.IDLE, frame(armor));
    }
}
