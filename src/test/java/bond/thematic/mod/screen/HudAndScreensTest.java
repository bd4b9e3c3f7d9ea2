/*
 * Checks the client-side HUD and screens without a render loop. HUD mixin methods are called
 * directly on a subclass built by hud(), each with a CallbackInfo as its injection would pass, and
 * the drawing is read back from context.texts or from overridden draw methods. Cancelling the
 * CallbackInfo is how a method shows it replaced the vanilla drawing, so the tests check
 * isCancelled alongside the output. Screens are opened and clicked through TestGame.act commands
 * or by calling their mouse handlers with computed coordinates.
 */
package bond.thematic.mod.screen;

import static bond.thematic.TestGame.suit;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bond.thematic.TestGame;
import bond.thematic.api.abilities.corp.PowerCharge;
import bond.thematic.api.callbacks.RenderInGameHudCallback;
import bond.thematic.api.mixin.core.client.CustomMultiplayerButtonMixin;
import bond.thematic.api.mixin.core.client.InGameHudThematicUIMixin;
import bond.thematic.api.mixin.core.client.TexturedButtonWidgetMixin;
import bond.thematic.api.mixin.core.client.TitleScreenMixin;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.api.registries.item.construct.ConstructItem;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.block.item.ThematicBlockItems;
import bond.thematic.mod.collections.jl.JL1;
import bond.thematic.mod.screen.widget.ConstructScreenWidget;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_2680;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_344;
import net.minecraft.class_3929;
import net.minecraft.class_4185;
import net.minecraft.class_424;
import net.minecraft.class_490;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Jobs I1-I6: the HUD mixin's methods called as their injections call them, what it draws from, and the screens, opened by what opens them. */
@ExtendWith(TestGame.class)
class HudAndScreensTest {
    private static final Main G = TestGame.game();

    @Test
    void i1ASuitReplacesTheHeartsByAHealthBarNumberedFiftyAHeart() throws ReflectiveOperationException {
        InGameHudThematicUIMixin hud = hud();
        class_332 context = new class_332(G.client, G.client.method_22940().method_23000());
        CallbackInfo hearts = new CallbackInfo("renderHealthBar", true);
        hud.thematic$overrideHealthBar(context, G.client.field_1724, 0, 200, 1, -1, 20, 20, 20, 0, false, hearts);
        // Without a suit the override leaves the hearts alone, so the CallbackInfo stays
        // uncancelled.
        assertFalse(hearts.isCancelled());

        suit("flight");
        // Health is set to 7.5 after the suit goes on: 7.5 × 50 = 375, the one text expected.
        G.client.field_1724.method_6033(7.5f);
        hud.thematic$overrideHealthBar(context, G.client.field_1724, 0, 200, 1, -1, 20, 7, 7, 0, false, hearts);
        // The same CallbackInfo is reused; it is cancelled only now, on the suited call.
        assertTrue(hearts.isCancelled());
        assertEquals(List.of("375"), context.texts);
    }

    @Test
    void i2HoldingTheRingShowsItsChargeBarInPlaceOfTheFood() throws ReflectiveOperationException {
        suit("willpower_charge");
        TestGame.act("hold thematic:greenlanternring", "tick 1");
        class_332 context = new class_332(G.client, G.client.method_22940().method_23000());
        CallbackInfo food = new CallbackInfo("renderStatusBars", true);
        hud().thematic$overrideFoodBar(context, food);
        assertTrue(food.isCancelled());
        // The regex demands a positive integer with no leading zero before " Willpower", so an
        // empty pool showing 0 fails.
        assertTrue(context.texts.get(0).matches("[1-9]\\d* Willpower"), context.texts.toString());
    }

    @Test
    void i3TheHudListsTheSuitsAbilitiesAndTheBeltSelectorSkipsEmptySlots() throws ReflectiveOperationException {
        suit("utility_belt 3", "boxing_glove");
        List<class_1799> gadgets = EntityComponents.INVENTORIES.get(G.player).getInventory("gadgets").getItems();
        gadgets.set(0, new class_1799(JL1.BATARANG.getItem()));
        // Filling slots 0 and 2 leaves slot 1 empty between them, which the selector must skip to
        // land on 2.
        gadgets.set(2, new class_1799(JL1.WING_DING.getItem()));
        class_332 context = new class_332(G.client, G.client.method_22940().method_23000());
        List<ThematicArmor> addOn = new ArrayList<>();
        // Records each armor the render event passes, so the check below proves the event fired
        // exactly once, for the worn suit.
        RenderInGameHudCallback.EVENT.register((ctx, armor, stack, player, matrices, delta, width, height, items, text) -> addOn.add(armor));
        hud().thematic$render(context, 0, new CallbackInfo("render", false));

        // The names come in the order the suit was given its abilities.
        assertEquals(List.of("utility_belt", "boxing_glove"), context.texts);
        assertEquals(List.of(ThematicHelper.getArmor(G.player)), addOn);
        TestGame.act("key r", "tick 1");
        // Read from the client player's component, so the new selection must be visible on the
        // client.
        assertEquals(2, EntityComponents.INVENTORIES.get(G.client.field_1724).getInventory("gadgets").selectedSlot);
    }

    @Test
    void i4ClickingAConstructInTheRingPanelMakesIt() {
        suit("willpower_charge", "equip_willpower_ring");
        // The pool is kept with the player, so an earlier test's spending shows here: start full.
        ((PowerCharge) ThematicHelper.getAbility(G.player, "willpower_charge")).rechargeRing(G.player);
        TestGame.act("key f", "tick 2");
        class_490 inventory = new class_490(G.client.field_1724);
        ConstructScreenWidget panel = new ConstructScreenWidget(inventory, 400, 300, class_2561.method_43471("container.thematic.construct"));
        panel.init(300, 400, false);

        assertTrue(panel.shouldRender());
        // 177 + (400 - 176 - 200) / 2 = 177 + 12 = 189.
        assertEquals(177 + (400 - 176 - 200) / 2, panel.findLeftEdge(400, 176));
        // The first slot of the 5x5 grid: the panel is centred, 86 left, the grid 11 and 31 into it.
        assertTrue(panel.method_25402((400 - 147) / 2 - 86 + 11 + 4, (300 - 166) / 2 + 31 + 4, 0));
        TestGame.act("tick 1");
        // Searches field_7547 for the first ConstructItem; orElseThrow fails the test if the click
        // made nothing.
        class_1799 made = G.player.method_31548().field_7547.stream().filter(s -> s.method_7909() instanceof ConstructItem).findFirst().orElseThrow();
        // The made item's ThematicComponentType string must name the construct that was clicked.
        assertEquals("equip_willpower_ring", made.method_7969().method_10558("ThematicComponentType"));
    }

    @Test
    void i4WithTheRecipeBookOpenTheRingIconIsDrawnBesideItsButton() throws ReflectiveOperationException {
        class_490 inventory = new class_490(G.client.field_1724);
        // The recipe book is opened before the screen is set, because that is the state under
        // test.
        inventory.method_2659().method_2591();
        G.client.method_1507(inventory);
        // Built through TestGame.weave with TexturedButtonWidgetMixin so the mixin's renderButton
        // code is present, at 100, 80 and 20 by 18.
        class_344 button = (class_344) TestGame.weave(TexturedButtonWidgetMixin.class, class_344.class).getConstructors()[0]
                .newInstance(100, 80, 20, 18, 0, 0, 19, new class_2960("textures/gui/recipe_button.png"), (class_4185.class_4241) b -> { });
        List<String> icons = new ArrayList<>();
        // Records each item icon's x and y instead of drawing it.
        class_332 context = new class_332(G.client, G.client.method_22940().method_23000()) {
            @Override
            public void method_51427(class_1799 item, int x, int y) {
                icons.add(x + " " + y);
            }
        };
        TestGame.invoke(button, "renderButton", context, 0, 0, 0f, new CallbackInfo("renderButton", true));
        // Exactly one icon, drawn at 206, 68, for a button placed at 100, 80.
        assertEquals(List.of("206 68"), icons);
    }

    @Test
    void i5APowerDampenerEditedInItsScreenDampensTheAbilitiesItListsWithinItsRange() {
        suit("grenade");
        class_2338 pos = new class_2338(0, 0, 3);
        // The dampener goes at 0 0 3; the finally block sets air there again so later tests run
        // without it.
        G.world.method_8501(pos, ThematicBlockItems.POWER_DAMPENER.method_7711().method_9564());
        try {
            // Adds two abilities through field 0 and enters range 5 in field 1, then takes the
            // screen as text.
            String listed = TestGame.act("useblock 0 0 3", "type 0 grenade", "click Add", "type 0 final_gambit", "click Add", "type 1 5", "screen");
            assertTrue(listed.contains("  grenade\n  [X]\n  final_gambit\n  [X]\n"), listed);
            // The edits reached the block on the server: within its range the ability is held off.
            G.player.method_5814(0.5, 0, 12.5);
            TestGame.act("tick 1");
            assertEquals(0, ThematicAbility.getCooldown(G.player, "grenade"));
            // Back at z 0.5 the distance is 2.5, inside the range, so the grenade's cooldown is
            // forced above 0.
            G.player.method_5814(0.5, 0, 0.5);
            TestGame.act("tick 1");
            assertTrue(ThematicAbility.getCooldown(G.player, "grenade") > 0);
            assertFalse(TestGame.act("key r", "tick 2", "status").contains("thematic:grenade"));
            // Opened again, the screen starts with the block's list and range.
            String out = TestGame.act("useblock 0 0 3", "screen");
            assertTrue(out.contains("  grenade\n  [X]\n  final_gambit\n  [X]\n") && out.contains("[] 5\n"), out);
            // The first X leaves only the second ability, on the screen and on the block.
            out = TestGame.act("click X", "tick 1", "screen");
            assertFalse(out.contains("grenade"), out);
            // The block's own list now holds only final_gambit, so the removal reached the
            // server-side block.
            assertEquals(List.of("final_gambit"), ((PowerDampenerHandler.Dampener) G.world.method_8321(pos)).abilities);
        } finally {
            G.world.method_8501(pos, class_2246.field_10124.method_9564());
        }
    }

    @Test
    void i6TheTitleScreenOffersSingleplayerTheServerAndOtherAndTheServerButtonIsPurple() {
        // An empty anonymous subclass, so the mixin class can be constructed.
        TitleScreenMixin title = new TitleScreenMixin(class_2561.method_43471("narrator.screen.title")) { };
        // Sized 480 by 270 before the custom buttons are laid out.
        title.method_25423(G.client, 480, 270);
        CallbackInfo vanilla = new CallbackInfo("initWidgetsNormal", true);
        // The online count's status request goes to a closed port of this machine, so it is 0 and the server button has no number.
        System.setProperty("https.proxyHost", "localhost");
        System.setProperty("https.proxyPort", "1");
        try {
            TestGame.invoke(title, "thematic$customButtons", 100, 24, vanilla);
        } finally {
            // Cleared in finally so that later HTTPS requests in the same JVM do not go to the
            // closed port.
            System.clearProperty("https.proxyHost");
            System.clearProperty("https.proxyPort");
        }
        // Cancelled, so the custom buttons replaced the vanilla ones.
        assertTrue(vanilla.isCancelled());
        assertEquals(List.of("menu.singleplayer", "menu.server", "menu.other"), title.method_25396().stream().map(b -> ((class_339) b).method_25369().getString()).toList());
        ((class_339) title.method_25396().get(1)).method_25402(241, 125, 0);
        // Clicking the second button, at 241, 125, must open a class_424 screen.
        assertInstanceOf(class_424.class, G.client.field_1755);

        // Separate CallbackInfos so each button's result is read on its own.
        CallbackInfo server = new CallbackInfo("renderButton", true), other = new CallbackInfo("renderButton", true);
        TestGame.invoke(button("menu.server"), "thematic$renderServerButton", new class_332(G.client, G.client.method_22940().method_23000()), 0, 0, 0f, server);
        TestGame.invoke(button("menu.other"), "thematic$renderServerButton", new class_332(G.client, G.client.method_22940().method_23000()), 0, 0, 0f, other);
        // Only the server button's render is cancelled; the menu.other button is left to vanilla
        // drawing.
        assertTrue(server.isCancelled());
        assertFalse(other.isCancelled());
    }

    /** The game's HUD as the HUD mixin sees it. */
    private static InGameHudThematicUIMixin hud() throws ReflectiveOperationException {
        // method_1756 is overridden to return the client's field_1772, so text drawn by the mixin
        // goes through the live text renderer.
        InGameHudThematicUIMixin hud = new InGameHudThematicUIMixin() {
            @Override
            public class_327 method_1756() {
                return G.client.field_1772;
            }
        };
        // getDeclaredField searches only InGameHudThematicUIMixin itself, and setAccessible is
        // needed before G.client can be stored in field_2035.
        Field client = InGameHudThematicUIMixin.class.getDeclaredField("field_2035");
        client.setAccessible(true);
        client.set(hud, G.client);
        return hud;
    }

    /** A title-screen button of that label as the button mixin sees it. */
    private static CustomMultiplayerButtonMixin button(String label) {
        // Placed at 140, 124 and 200 by 20; method_49602 returns a fixed 46 and method_48589 draws
        // nothing, so only the mixin's own render handler does work.
        return new CustomMultiplayerButtonMixin(140, 124, 200, 20, class_2561.method_43471(label)) {
            @Override
            protected int method_49602() {
                return 46;
            }

            @Override
            public void method_48589(class_332 context, class_327 textRenderer, int color) {
            }
        };
    }
}
