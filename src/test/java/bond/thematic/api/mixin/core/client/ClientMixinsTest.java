package bond.thematic.api.mixin.core.client;

import static bond.thematic.TestGame.game;
import static bond.thematic.TestGame.summon;
import static org.junit.jupiter.api.Assertions.*;

import bond.thematic.TestGame;
import bond.thematic.api.callbacks.TeamColorCallback;
import bond.thematic.api.callbacks.UnderwaterVisibilityCallback;
import bond.thematic.api.registries.armors.armor.ArmorRegistry;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.util.ThematicHelper;
import com.mojang.authlib.GameProfile;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import net.minecraft.class_1007;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1646;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5617;
import net.minecraft.class_591;
import net.minecraft.class_630;
import net.minecraft.class_742;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Jobs P1-P9: the client mixins, their methods called as the game's injected calls call them, and the plain code they hand to. */
@ExtendWith(TestGame.class)
class ClientMixinsTest {
    private ThematicArmor suit;

    @BeforeEach
    void start() {
        suit = ArmorRegistry.getArmor("spoiler");
        game().player.method_5808(0.5, 0, 0.5, 0, 0);
    }

    @Test
    void parryingAndStunnedWearersHaveTheirKeysLocked() {
        suit.addAbility("buzzer_parry", "key.thematic.ability_1");
        TestGame.act("wear thematic:spoiler");
        assertFalse(ThematicHelper.blockMovement(game().player));
        assertFalse(ThematicHelper.blockInteractAndMovement(game().player));
        TestGame.act("keydown f", "tick 1");
        assertTrue(ThematicHelper.blockInteractAndMovement(game().player));
        assertFalse(ThematicHelper.isStunned(game().player));
        game().player.method_6092(new class_1293(ThematicStatusEffects.SHOCK, 20));
        TestGame.act("tick 1");
        assertTrue(ThematicHelper.isStunned(game().client.field_1724), "the client's player has the server's effects");
    }

    @Test
    void anAddOnColoursTheOutlineOfWhatItChooses() {
        class_1646 villager = summon("minecraft:villager");
        TeamColorCallback.EVENT.register(entity -> entity == villager ? 0x00ff00 : null);
        assertEquals(0x00ff00, TeamColorCallback.EVENT.invoker().interact(villager));
        assertNull(TeamColorCallback.EVENT.invoker().interact(game().player));
    }

    @Test
    void theFirstNonZeroUnderwaterVisibilityWins() {
        ThematicArmor diver = ArmorRegistry.getArmor("signal");
        UnderwaterVisibilityCallback.EVENT.register((armor, player) -> 0);
        UnderwaterVisibilityCallback.EVENT.register((armor, player) -> armor == diver ? 0.75f : 0);
        UnderwaterVisibilityCallback.EVENT.register((armor, player) -> armor == diver ? 0.25f : 0);
        assertEquals(0.75f, UnderwaterVisibilityCallback.EVENT.invoker().interact(diver, game().client.field_1724));
        assertEquals(0, UnderwaterVisibilityCallback.EVENT.invoker().interact(suit, game().client.field_1724));
    }

    @Test
    void p1AnAcrobatTouchingAWallStandsOnIt() {
        TestGame.suit("acrobatics");
        ClientPlayerEntityMiscellaneousMixin acrobat = new ClientPlayerEntityMiscellaneousMixin(game().client.field_1687, new GameProfile(UUID.randomUUID(), "acrobat"), null) { };
        acrobat.method_5673(class_1304.field_6174, game().player.method_6118(class_1304.field_6174).method_7972());
        acrobat.method_5814(0.5, 5, 0.5);
        TestGame.invoke(acrobat, "thematic$acrobaticsMovement", new CallbackInfo("tickMovement", false));
        assertFalse(acrobat.method_24828());
        acrobat.field_5976 = true;
        TestGame.invoke(acrobat, "thematic$acrobaticsMovement", new CallbackInfo("tickMovement", false));
        assertTrue(acrobat.method_24828());
    }

    @Test
    void p2P3XRayNarrowsTheViewAndOutlinesWhatIsNear() {
        class_1646 near = summon("minecraft:villager"), far = summon("minecraft:villager 3 0 3");
        far.method_5814(200, 0, 0);
        GameRendererXRayMixin renderer = new GameRendererXRayMixin() { };
        GlowMixin client = new GlowMixin("Client") { };
        client.field_1724 = game().client.field_1724;
        class_4184 camera = new class_4184();
        camera.method_19321(game().client.field_1687, game().client.field_1724, false, false, 0);
        TestGame.suit("x_ray");
        TestGame.act("key r", "tick 1");
        CallbackInfoReturnable<Double> fov = new CallbackInfoReturnable<>("getFov", true, 70.0);
        TestGame.invoke(renderer, "thematic_x_ray$getFov", camera, 0f, false, fov);
        assertEquals(42, fov.getReturnValue(), 0.001);
        CallbackInfoReturnable<Boolean> nearGlows = new CallbackInfoReturnable<>("hasOutline", true, false), farGlows = new CallbackInfoReturnable<>("hasOutline", true, false);
        client.thematic$overrideGlowing(near, nearGlows);
        client.thematic$overrideGlowing(far, farGlows);
        assertTrue(nearGlows.getReturnValue());
        assertFalse(farGlows.getReturnValue());
    }

    @Test
    void p6P8PlayersRenderSafelyAndWithoutFarOrHiddenNameTags() {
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
        renderer.safeRender(other, 0, 0, new class_4587(), layer -> null, 0, broken);
        assertTrue(broken.isCancelled());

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
        class_1007 renderer = (class_1007) TestGame.weave(PlayerEntityRendererMixin.class, PlayerRenderer.class).getConstructors()[0]
                .newInstance(new class_5617.class_5618(null, null, game().client.field_1772), false);
        class_630 arm = renderer.method_4038().field_3401;
        List<class_1921> drawn = new ArrayList<>();
        CallbackInfo vanilla = new CallbackInfo("renderArm", true);
        TestGame.suit("flight");
        arm.field_3654 = 1;
        TestGame.invoke(renderer, "thematic$renderGeckoArms", new class_4587(), (class_4597) layer -> drawn.add(layer) ? null : null, 0, game().client.field_1724, arm, new class_630(List.of(), Map.of()), vanilla);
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
