/*
 * Tests the client mixins by building an object that carries each mixin, either by weaving it into
 * the game class or as an empty anonymous subclass, and then calling its injected handler
 * directly. Each handler gets a hand-made CallbackInfo or CallbackInfoReturnable seeded with the
 * vanilla value, and the test reads back whether the handler cancelled it or replaced the value.
 * Before each test, start() fetches the "spoiler" suit and calls method_5808 on the player with
 * the same five arguments. Most tests then change game state with TestGame.act commands (wear,
 * key, tick) before calling the handler. Callbacks registered on TeamColorCallback and
 * UnderwaterVisibilityCallback supply the values the handlers must pick from.
 */
package bond.thematic.api.mixin.core.client;

import static bond.thematic.TestGame.game;
import static bond.thematic.TestGame.summon;
import static org.junit.jupiter.api.Assertions.*;

import bond.thematic.TestGame;
import bond.thematic.api.callbacks.TeamColorCallback;
import bond.thematic.api.callbacks.UnderwaterVisibilityCallback;
import bond.thematic.api.registries.armors.ability.AbilityCodec;
import bond.thematic.api.registries.armors.ability.AbilityOptions;
import bond.thematic.api.registries.armors.armor.ArmorRegistry;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import com.mojang.authlib.GameProfile;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import net.minecraft.class_1007;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1646;
import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_3675;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5617;
import net.minecraft.class_591;
import net.minecraft.class_630;
import net.minecraft.class_742;
import net.minecraft.class_746;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Jobs P1-P9: the client mixins, their methods called as the game's injected calls call them, and the plain code they hand to. */
@ExtendWith(TestGame.class)
class ClientMixinsTest {
    /**
     * The "spoiler" suit, fetched fresh before each test. Tests add abilities to it, and the
     * underwater test equips it as a suit that no registered callback answers for.
     */
    private ThematicArmor suit;

    @BeforeEach
    void start() {
        suit = ArmorRegistry.getArmor("spoiler");
        // The same arguments on every run give each test the same starting player state.
        game().player.method_5808(0.5, 0, 0.5, 0, 0);
    }

    @Test
    void parryingAndStunnedWearersHaveTheirKeysLocked() throws ReflectiveOperationException {
        // Two categories are needed because the parry locks only the gameplay binding, while the
        // shock effect also locks the inventory one.
        class_304 attack = key("key.categories.gameplay"), inventory = key("key.categories.inventory");
        suit.addAbility("buzzer_parry", "key.thematic.ability_1");
        TestGame.act("wear thematic:spoiler");
        // Wearing the suit alone locks nothing, so the gameplay key still reads as pressed.
        assertTrue(pressed(attack));
        // Holding f for a tick starts the parry bound just above. The gameplay key then reads as
        // released while the inventory key is untouched.
        TestGame.act("keydown f", "tick 1");
        assertFalse(pressed(attack));
        assertTrue(pressed(inventory));
        // A 20-tick SHOCK effect stuns the wearer, and after one tick even the inventory key is
        // blocked.
        game().player.method_6092(new class_1293(ThematicStatusEffects.SHOCK, 20));
        TestGame.act("tick 1");
        assertFalse(pressed(inventory));
    }

    /** A key binding of that category, as the key mixin is woven into the game's; on no key, so no press of the start reaches it. */
    private static class_304 key(String category) throws ReflectiveOperationException {
        return (class_304) TestGame.weave(KeybindingMixin.class, class_304.class).getConstructors()[0].newInstance("key.test", class_3675.class_307.field_1668, -1, category);
    }

    /** Whether a held key reads as pressed once the mixin's injection at the head of isPressed has run. */
    private static boolean pressed(class_304 key) {
        // The info is cancellable and starts at true, so a returned false can only come from the
        // injection replacing the value.
        CallbackInfoReturnable<Boolean> held = new CallbackInfoReturnable<>("isPressed", true, true);
        TestGame.invoke(key, "thematic$preventKeyPress", held);
        return held.getReturnValue();
    }

    @Test
    void outlinesTakeAnAddOnsColourOrTheWearersGlowColour() throws ReflectiveOperationException {
        // A glow ability with a colour option of 255 is bound to ability_1, so pressing f later
        // switches the outline to that colour.
        suit.addAbility(new AbilityCodec("glow", "key.thematic.ability_1", new AbilityOptions(Map.of("color", "255")), null));
        TestGame.act("wear thematic:spoiler");
        // The callback answers green for the client's player and null otherwise. The first
        // assertion shows the villager's outline takes that green while the glow is off.
        TeamColorCallback.EVENT.register(player -> player == game().client.field_1724 ? 0x00ff00 : null);
        class_1297 villager = (class_1297) TestGame.weave(TeamColorValueMixin.class, class_1646.class).getConstructors()[0].newInstance(class_1299.field_6077, game().world);
        // Seeded with 0xffffff, so any other result shows that the injection replaced it.
        CallbackInfoReturnable<Integer> outline = new CallbackInfoReturnable<>("getTeamColorValue", true, 0xffffff);
        TestGame.invoke(villager, "thematic$injectChangeColorValue", outline);
        assertEquals(0x00ff00, outline.getReturnValue());
        // With the glow active after f and a tick, its colour option of 255 takes the place of the
        // callback's green.
        TestGame.act("key f", "tick 1");
        TestGame.invoke(villager, "thematic$injectChangeColorValue", outline);
        assertEquals(255, outline.getReturnValue());
    }

    @Test
    void theFirstNonZeroUnderwaterVisibilityWins() throws ReflectiveOperationException {
        ThematicArmor diver = ArmorRegistry.getArmor("signal");
        // Registration order decides the result: the first callback's 0 is passed over, the
        // second's 0.75 is taken, and the third's 0.25 never counts.
        UnderwaterVisibilityCallback.EVENT.register((armor, player) -> 0);
        UnderwaterVisibilityCallback.EVENT.register((armor, player) -> armor == diver ? 0.75f : 0);
        UnderwaterVisibilityCallback.EVENT.register((armor, player) -> armor == diver ? 0.25f : 0);
        class_746 player = (class_746) TestGame.weave(ClientPlayerEntityMixin.class, class_746.class).getConstructors()[0]
                .newInstance(game().client, game().client.field_1687, game().client.field_1724.field_3944);
        // With the diver suit equipped, the second callback answers first with a non-zero value.
        player.method_5673(class_1304.field_6174, new class_1799(diver));
        assertEquals(0.75f, underwaterVisibility(player));
        player.method_5673(class_1304.field_6174, new class_1799(suit));
        // No callback answers for spoiler, so the seeded 0.5 is left in place.
        assertEquals(0.5f, underwaterVisibility(player));
    }

    /** The player's underwater visibility, vanilla's 0.5 unless the mixin's injection at the head replaces it. */
    private static float underwaterVisibility(class_746 player) {
        CallbackInfoReturnable<Float> visibility = new CallbackInfoReturnable<>("getUnderwaterVisibility", true, 0.5f);
        TestGame.invoke(player, "thematic$getUnderwaterVisibility", visibility);
        return visibility.getReturnValue();
    }

    @Test
    void p1AnAcrobatTouchingAWallStandsOnIt() {
        // Puts the acrobatics suit on the test player; the stack in that slot is then copied onto
        // the separate acrobat below.
        TestGame.suit("acrobatics");
        // An empty subclass of the mixin class, built with the client's world and a fresh profile
        // so it is independent of the test player.
        ClientPlayerEntityMiscellaneousMixin acrobat = new ClientPlayerEntityMiscellaneousMixin(game().client.field_1687, new GameProfile(UUID.randomUUID(), "acrobat"), null) { };
        acrobat.method_5673(class_1304.field_6174, game().player.method_6118(class_1304.field_6174).method_7972());
        acrobat.method_5814(0.5, 5, 0.5);
        // Without a wall, one pass of the handler leaves the acrobat at y 5 not grounded.
        TestGame.invoke(acrobat, "thematic$acrobaticsMovement", new CallbackInfo("tickMovement", false));
        assertFalse(acrobat.method_24828());
        // With field_5976 set, the same call makes method_24828 report true, the "stands on it"
        // case the test is named for.
        acrobat.field_5976 = true;
        TestGame.invoke(acrobat, "thematic$acrobaticsMovement", new CallbackInfo("tickMovement", false));
        assertTrue(acrobat.method_24828());
    }

    @Test
    void p2P3XRayNarrowsTheViewAndOutlinesWhatIsNear() {
        // Two villagers; the second is then moved to x 200 so only the first stays within the
        // x-ray's outline range.
        class_1646 near = summon("minecraft:villager"), far = summon("minecraft:villager 3 0 3");
        far.method_5814(200, 0, 0);
        GameRendererXRayMixin renderer = new GameRendererXRayMixin() { };
        GlowMixin client = new GlowMixin("Client") { };
        // The glow handler is given the running client's player, since the anonymous client starts
        // without one.
        client.field_1724 = game().client.field_1724;
        class_4184 camera = new class_4184();
        camera.method_19321(game().client.field_1687, game().client.field_1724, false, false, 0);
        TestGame.suit("x_ray");
        // Pressing r activates x_ray, and a tick lets it take effect before the handlers run.
        TestGame.act("key r", "tick 1");
        // Starting from 70, the handler returns 42, which is 70 × 0.6.
        CallbackInfoReturnable<Double> fov = new CallbackInfoReturnable<>("getFov", true, 70.0);
        TestGame.invoke(renderer, "thematic_x_ray$getFov", camera, 0f, false, fov);
        assertEquals(42, fov.getReturnValue(), 0.001);
        // Separate infos, both starting false, keep one entity's outcome from leaking into the
        // other.
        CallbackInfoReturnable<Boolean> nearGlows = new CallbackInfoReturnable<>("hasOutline", true, false), farGlows = new CallbackInfoReturnable<>("hasOutline", true, false);
        client.thematic$overrideGlowing(near, nearGlows);
        client.thematic$overrideGlowing(far, farGlows);
        assertTrue(nearGlows.getReturnValue());
        assertFalse(farGlows.getReturnValue());
    }

    @Test
    void p6P8PlayersRenderSafelyAndWithoutFarOrHiddenNameTags() {
        // method_4218 throws to simulate a failing render step, and method_3931 returns the
        // player's own texture so rendering can reach that step.
        PlayerEntityRendererMixin renderer = new PlayerEntityRendererMixin(null, new class_591<>(new class_630(List.of(), Map.of()), false), 0.5f) {
            @Override
            protected void method_4218(class_742 player) {
                throw new IllegalStateException("a broken skin");
            }

            @Override
            public class_2960 method_3931(class_742 player) {
                return player.method_3117();
            }
        };
        class_742 other = new class_742(game().client.field_1687, new GameProfile(UUID.randomUUID(), "other")) { };
        CallbackInfo broken = new CallbackInfo("render", true);
        // The exception does not escape safeRender; the vanilla render is cancelled instead.
        renderer.safeRender(other, 0, 0, new class_4587(), layer -> null, 0, broken);
        assertTrue(broken.isCancelled());

        // At 2 blocks the tag is drawn, and at 10 it is cancelled. Back at 2, a 20-tick field_5905
        // effect cancels it again, the hidden case in the test name.
        other.method_5814(2, 0, 0);
        assertFalse(label(renderer, other));
        other.method_5814(10, 0, 0);
        assertTrue(label(renderer, other));
        other.method_5814(2, 0, 0);
        other.method_6092(new class_1293(class_1294.field_5905, 20));
        assertTrue(label(renderer, other));
    }

    /** The game's player renderer; its private pose setup (vanilla's, not the mod's) is left out. */
    public static class PlayerRenderer extends class_1007 {
        public PlayerRenderer(class_5617.class_5618 ctx, boolean slim) {
            super(ctx, slim);
        }

        public void method_4218(class_742 player) {
        }
    }

    @Test
    void p7ASuitDrawsTheFirstPersonArmInPlaceOfTheSkin() throws ReflectiveOperationException {
        // Woven over PlayerRenderer so the mixin's handler runs on a concrete renderer. The
        // context is given nulls apart from one client field.
        class_1007 renderer = (class_1007) TestGame.weave(PlayerEntityRendererMixin.class, PlayerRenderer.class).getConstructors()[0]
                .newInstance(new class_5617.class_5618(null, null, game().client.field_1772), false);
        class_630 arm = renderer.method_4038().field_3401;
        List<class_1921> drawn = new ArrayList<>();
        CallbackInfo vanilla = new CallbackInfo("renderArm", true);
        TestGame.suit("flight");
        // field_3654 is set to 1 so the test can see the handler set it back to 0 while drawing
        // the suit arm.
        arm.field_3654 = 1;
        // The consumer provider records each requested layer and returns null; exactly one
        // recorded layer means the suit arm was drawn once.
        TestGame.invoke(renderer, "thematic$renderGeckoArms", new class_4587(), (class_4597) layer -> drawn.add(layer) ? null : null, 0, game().client.field_1724, arm, new class_630(List.of(), Map.of()), vanilla);
        // Cancelling the vanilla arm render keeps the skin arm from being drawn over the suit's.
        assertTrue(vanilla.isCancelled());
        assertEquals(0, arm.field_3654);
        assertEquals(1, drawn.size());
    }

    /** Whether the mixin cancels drawing the entity's name tag. */
    private static boolean label(PlayerEntityRendererMixin renderer, class_1297 entity) {
        CallbackInfo ci = new CallbackInfo("renderLabelIfPresent", true);
        renderer.thematic$customLabels(entity, entity.method_5476(), new class_4587(), layer -> null, 0, ci);
        return ci.isCancelled();
    }
}
