package bond.thematic.api.registries.item;

import static bond.thematic.TestGame.near;
import static bond.thematic.TestGame.suit;
import static bond.thematic.TestGame.summon;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bond.thematic.TestGame;
import bond.thematic.api.mixin.core.client.DrawContextConstructOverlayMixin;
import bond.thematic.api.mixin.guns.TrailEffectMixin;
import bond.thematic.api.abilities.weapon.UltBlockItem;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.armors.arrow.ThematicArrow;
import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.registries.entity.ThematicArrowEntity;
import bond.thematic.api.registries.entity.ThematicThrowableEntity;
import bond.thematic.api.registries.item.construct.Construct;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.Base;
import bond.thematic.mod.collections.jl.JL1;
import bond.thematic.mod.entity.thrown.EntityShieldThrown;
import bond.thematic.mod.item.Constructs;
import bond.thematic.mod.item.currency.CurrencyItems;
import java.util.ArrayList;
import java.util.List;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_1269;
import net.minecraft.class_1304;
import net.minecraft.class_1439;
import net.minecraft.class_1542;
import net.minecraft.class_1646;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_5617;
import net.minecraft.class_572;
import net.minecraft.class_630;
import net.minecraft.class_7923;
import net.minecraft.class_897;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.client.RenderProvider;
import software.bernie.geckolib.cache.GeckoLibCache;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;

/** Jobs J1-J6 and J8-J13: items given, held and used as a player does, their entities ticked, their renderers and render mixins called as the game calls them. */
@ExtendWith(TestGame.class)
class ItemsTest {
    /**
     * One game instance, made once by `TestGame.game()` and shared by every test, so inventory,
     * components and world entities persist between tests unless a test resets them.
     */
    private static final Main G = TestGame.game();

    /**
     * Runs after each test because `j3` and `j5` point `field_7545` at other slots (`j3` assigns
     * it an index into `field_7547`), and later tests expect to start on slot 0.
     */
    @AfterEach
    void takeOff() {
        G.player.method_31548().field_7545 = 0;
    }

    @Test
    void j1UsingALexcoinFlipsItAndKeepsIt() {
        // `act` returns the text log of the commands it ran; the check below looks for the line
        // that reports the use result.
        String out = TestGame.act("hold thematic:lexcoin", "use");
        class_1799 coin = G.player.method_6047();

        assertTrue(out.contains("use: " + class_1269.field_5811), out);
        // The count stays at 1, so flipping does not use up the coin.
        assertEquals(1, coin.method_7947());
        // The animation manager is looked up by this stack's own GeckoLib id, so the check is
        // against this coin's "Flip" controller.
        assertTrue(CurrencyItems.LEXCOIN.getAnimatableInstanceCache().getManagerForId(GeoItem.getId(coin))
                .getAnimationControllers().get("Flip").isPlayingTriggeredAnimation());
    }

    @Test
    void j1AWalletBanksTheCoinsAndDeathPaysItsShareOutInCoinsThatDrop() {
        // The wallet must be held before the coins arrive so that `use` acts on it; the 3
        // queencoins and 2 lexcoins together bank as 32000.
        TestGame.act("hold thematic:wallet", "give thematic:queencoin 3", "give thematic:lexcoin 2", "use");
        class_1799 wallet = G.player.method_6047();
        assertEquals(32000, CurrencyItems.WALLET.getBalance(wallet));
        // No lexcoin is left loose after banking, so the wallet takes the coins in rather than
        // counting them in place.
        assertFalse(G.player.method_31548().method_7379(new class_1799(CurrencyItems.LEXCOIN)));

        // Death takes 6400 from the balance, which is 20% of 32000, and the drop below shows that
        // share arriving as one item entity holding 6 lexcoins.
        ThematicHelper.dropItemsCustom(G.player);
        assertEquals(32000 - 6400, CurrencyItems.WALLET.getBalance(wallet));
        List<class_1542> dropped = near(class_1542.class);
        assertEquals(1, dropped.size());
        assertSame(CurrencyItems.LEXCOIN, dropped.get(0).method_6983().method_7909());
        assertEquals(6, dropped.get(0).method_6983().method_7947());
    }

    @Test
    void j2ConstructsArePricedShowTheirStatsAndWearDown() {
        // Finds the bat's entry by its item in the construct list; `orElseThrow` fails the test if
        // the bat is not registered.
        Construct bat = Constructs.constructs.stream().filter(c -> c.itemConvertible() == Constructs.BASEBALL_BAT).findFirst().orElseThrow();
        assertEquals(38, Constructs.constructs.size());
        assertEquals(12, bat.getPowerCost());
        TestGame.act("hold thematic:construct_bat");
        class_1799 stack = G.player.method_6047();

        // Tooltip lines are turned into plain strings: the first is the name and the last ends
        // with the wear readout, which is full at 200/200 for a new construct.
        List<String> tooltip = stack.method_7950(G.player, class_1836.field_41070).stream().map(class_2561::getString).toList();
        assertEquals("Bat", tooltip.get(0));
        assertTrue(tooltip.get(tooltip.size() - 1).endsWith("200/200"), tooltip.toString());
        // A construct stack carries its colour as an int "color" tag in its NBT; `j13` reads the
        // same tag to draw its slot overlay.
        assertEquals(0xCC33, stack.method_7969().method_10550("color"));
        summon("minecraft:villager", 2.5, 0.5);
        // The villager starts at 20 health, so 13.0 means 7 damage from one hit, the 1 of a bare
        // hand plus the bat's 6.
        assertTrue(TestGame.act("attack").contains("health 13.0"), "the bare hand's 1 and the bat's 6");
        assertEquals(1, stack.method_7919());
        // Calling the block-break hook directly adds 2 wear (1 becomes 3), against the 1 added by
        // the hit.
        stack.method_7909().method_7879(stack, G.world, class_2246.field_10540.method_9564(), class_2338.field_10980, G.player);
        assertEquals(3, stack.method_7919());
    }

    @Test
    void j3TheTaserShocksTheMobAheadOnceThenSwitchesItsAbilityOff() {
        suit("deploy_taser");
        class_1646 villager = summon("minecraft:villager", 0.5, 3.5);
        TestGame.act("key r");
        // `key r` deploys the taser into the inventory but not necessarily into the selected slot,
        // so the index of the first taser stack is looked up and selected before `use`.
        G.player.method_31548().field_7545 = G.player.method_31548().field_7547.indexOf(
                G.player.method_31548().field_7547.stream().filter(s -> s.method_7909() instanceof ItemTaser).findFirst().orElseThrow());
        TestGame.act("use", "use");

        // The villager is left with 1.5 of its 20 health, so the two uses together dealt 18.5.
        assertEquals(20 - 18.5, villager.method_6032(), 0.01);
        assertTrue(villager.method_6059(ThematicStatusEffects.SHOCK));
        // After 9 more ticks the ability has switched itself off and the taser is gone from the
        // hand.
        G.tick(9);
        assertFalse(ThematicAbility.isActive(G.player, "deploy_taser"));
        assertTrue(G.player.method_6047().method_7960());
    }

    @Test
    void j4TheBoxingGlovePunchesEverythingAroundOnceThenGoes() {
        suit("boxing_glove");
        class_1439 golem = summon("minecraft:iron_golem", 0.5, 3.5);
        TestGame.act("key r");
        assertTrue(G.player.method_6047().method_7909() instanceof ItemBoxingGlove);
        // Two uses, but the golem's health shows a single 22-damage punch: 100 becomes 78.
        TestGame.act("use", "use");

        assertEquals(100 - 22, golem.method_6032(), 0.01);
        assertTrue(golem.method_6059(ThematicStatusEffects.BLEED) && golem.method_6059(ThematicStatusEffects.STUN));
        // The golem stands at z 3.5, so a z velocity above 0.4 means it was knocked away from the
        // player.
        assertTrue(golem.method_18798().field_1350 > 0.4);
        G.tick(22);
        assertTrue(G.player.method_6047().method_7960());
        assertFalse(ThematicAbility.isActive(G.player, "boxing_glove"));
    }

    @Test
    void j5TheBnAxeLendsItsShieldWhileHeldUnlessTheThrowCoolsDownOrTheOffhandIsTaken() {
        // While `throw_shield` is cooling down, holding the axe puts nothing in the offhand.
        ThematicAbility.setCooldown(G.player, 40, "throw_shield");
        TestGame.act("hold thematic:ww_axe");
        assertTrue(G.player.method_6079().method_7960());
        ThematicAbility.setCooldown(G.player, 0, "throw_shield");
        // An owner tag is set on the axe before the tick, so the check below can show that the
        // shield copies the axe's tag.
        G.player.method_6047().method_7948().method_10582("owner", "diana");
        G.tick(1);

        class_1799 shield = G.player.method_6079();
        assertSame(JL1.bnShield, shield.method_7909());
        assertEquals("diana", shield.method_7969().method_10558("owner"));
        // Wearing the shield by 5 leaves the axe at 0, so the shield's NBT is separate from the
        // axe's.
        shield.method_7974(5); // as a blocked hit wears it
        assertEquals(0, G.player.method_6047().method_7919(), "the axe keeps its own NBT");
        // Turning to slot 1 takes the shield away one tick later.
        G.player.method_31548().field_7545 = 1;
        G.tick(1);
        assertTrue(G.player.method_6079().method_7960());
        G.player.method_31548().field_7545 = 0;
        // A stack the player has put in the offhand themselves is not replaced by the shield.
        G.player.method_5673(class_1304.field_6171, new class_1799(CurrencyItems.LEXCOIN));
        G.tick(1);
        assertSame(CurrencyItems.LEXCOIN, G.player.method_6079().method_7909());
    }

    @Test
    void j5ADualWieldWeaponsOffhandMirrorIsNeverASecondWeapon() {
        ThematicWeapon trident = (ThematicWeapon) class_7923.field_41178.method_10223(new class_2960("thematic", "mera_trident"));
        // `duelWield` is set on the registered trident object that every test shares, so the
        // `finally` block turns it off again.
        trident.duelWield = true;
        try {
            TestGame.act("hold thematic:mera_trident");
            // The mirror moved out of the offhand is no copy to keep, however many ticks go by.
            G.player.method_31548().method_5447(5, G.player.method_6079());
            G.player.method_5673(class_1304.field_6171, class_1799.field_8037);
            G.tick(3);
            int tridents = 0;
            // Counts trident stacks over every slot index up to `method_5439()`: exactly 2, while
            // the offhand holds a trident again, so the moved copy does not survive.
            for (int i = 0; i < G.player.method_31548().method_5439(); i++) tridents += G.player.method_31548().method_5438(i).method_7909() == trident ? 1 : 0;
            assertEquals(2, tridents);
            assertSame(trident, G.player.method_6079().method_7909());

            // A trident of the player's own in the offhand stays when the main hand turns away.
            G.player.method_5673(class_1304.field_6171, new class_1799(trident));
            // With the player's own trident in the offhand, turning the main hand to slot 1 leaves
            // that trident where it is.
            G.player.method_31548().field_7545 = 1;
            G.tick(1);
            assertSame(trident, G.player.method_6079().method_7909());
        } finally {
            trident.duelWield = false;
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    void j6AThrownShieldIsDrawnWithItsOwnTextureAndComesBack() {
        // The shield must be listed among the gadgets for `throw_shield` to throw it.
        assertTrue(ItemRegistry.gadgets.contains(JL1.bnShield));
        suit("throw_shield");
        G.player.method_5673(class_1304.field_6171, new class_1799(JL1.bnShield));
        TestGame.act("key r");
        EntityShieldThrown thrown = near(EntityShieldThrown.class).get(0);

        // Builds the renderer from Fabric's factory map for the thrown entity's type; the context
        // is given only `field_1772`, with the other arguments null.
        class_897<EntityShieldThrown> renderer = ((class_5617<EntityShieldThrown>) EntityRendererRegistry.FACTORIES.get(thrown.method_5864()))
                .create(new class_5617.class_5618(null, null, G.client.field_1772));
        assertEquals("thematic:textures/entity/bn_shield.png", renderer.method_3931(thrown).toString());
        // After 60 ticks the thrown shield has left the world.
        TestGame.act("tick 60");
        assertTrue(thrown.method_31481());
    }

    @Test
    void j8AGadgetIsThrownFromTheUtilityBeltButNotFromTheHand() {
        suit("utility_belt", "utility_use");
        // The gadget goes into slot 0 of the "gadgets" inventory, which `key f` draws from.
        EntityComponents.INVENTORIES.get(G.player).getInventory("gadgets").method_5447(0, new class_1799(JL1.BATARANG.getItem()));
        TestGame.act("key f");

        ThematicThrowableEntity batarang = near(ThematicThrowableEntity.class).get(0);
        assertSame(G.player, batarang.method_24921());
        // Removes the thrown batarang so that the emptiness check below sees only what the hand
        // use spawns.
        batarang.method_31472();
        String out = TestGame.act("hold thematic:batarang", "use");
        // Using the batarang from the hand gives `field_21466` and spawns no throwable.
        assertTrue(out.contains("use: " + class_1269.field_21466), out);
        assertTrue(near(ThematicThrowableEntity.class).isEmpty());
    }

    @Test
    void j8TheBeltSelectorKeepsItsSlotWhenEveryGadgetLiesBeyondItsLevel() {
        suit("utility_belt 2");
        // Slot 3 lies beyond a level-2 belt, which reaches only the first two slots.
        EntityComponents.INVENTORIES.get(G.player).getInventory("gadgets").method_5447(3, new class_1799(JL1.BATARANG.getItem()));
        // The selector steps only through the first two slots; it must not spin looking there.
        TestGame.act("key r");
        assertEquals(0, EntityComponents.INVENTORIES.get(G.player).getInventory("gadgets").selectedSlot);
    }

    @Test
    void j9TrickArrowsBurnStunOrHurtWhatTheyHitButNeverTheirOwner() {
        class_1646 villager = summon("minecraft:villager", 0.5, 3.5);
        for (ThematicArrow type : List.of(Base.FIRE_ARROW, Base.ELECTRIC_ARROW, Base.KRYPTONITE_ARROW)) {
            // Each arrow is built by its own item and launched at 1.5 times the player's look
            // vector, so it gets 4 ticks to hit and be removed.
            ThematicThrowableEntity arrow = ((ThematicArrowItem) type.getItem()).createArrow(G.world, new class_1799(type.getItem()), G.player);
            arrow.method_18799(G.player.method_5720().method_1021(1.5));
            G.world.method_8649(arrow);
            G.tick(4);
            assertTrue(arrow.method_31481());
        }

        // Between them the three arrows leave the villager burning and stunned, while the player
        // who shot them has neither.
        assertTrue(villager.method_5809() && villager.method_6059(ThematicStatusEffects.STUN));
        assertFalse(G.player.method_5809() || G.player.method_6059(ThematicStatusEffects.STUN));
        // At least 3 of the villager's 20 health is gone.
        assertTrue(villager.method_6032() <= 20 - 3);
        // As with the batarang, using a trick arrow from the hand gives `field_21466`.
        assertTrue(TestGame.act("hold thematic:fire_arrow", "use").contains("use: " + class_1269.field_21466));
    }

    @Test
    void j9AnArrowInTheBeltIsShotAlongTheLookAndEachArrowActsForItsOwnShooter() {
        suit("utility_belt", "utility_use");
        // A stack of 2, so the count after shooting shows that only one arrow was taken.
        class_1799 arrows = new class_1799(Base.ELECTRIC_ARROW.getItem(), 2);
        EntityComponents.INVENTORIES.get(G.player).getInventory("gadgets").method_5447(0, arrows);
        TestGame.act("key f");
        ThematicArrowEntity shot = near(ThematicArrowEntity.class).get(0);
        assertSame(G.player, shot.method_24921());
        // The player looks toward +z, so z speed above 2.5 shows the arrow flies along the look.
        assertTrue(shot.method_18798().field_1350 > 2.5, "along the look (+z)");
        assertEquals(1, arrows.method_7947());
        shot.method_31472();

        // A summoned arrow has no shooter, so its hit spares no one: the player too.
        class_1646 villager = summon("minecraft:villager", 0.5, 3.5);
        summon("thematic:electric_arrow 0.5 1 3.5");
        TestGame.act("tick 1");
        assertTrue(villager.method_6059(ThematicStatusEffects.STUN) && G.player.method_6059(ThematicStatusEffects.STUN));

        // Shot straight down from beside the player, this arrow hits the block instead of an
        // entity.
        summon("thematic:flash_arrow 2.5 0.5 0.5").method_18799(new class_243(0, -1, 0));
        TestGame.act("tick 1");
        // The block hit's flash reaches amplifier 3 on the player.
        assertEquals(3, G.player.method_6112(ThematicStatusEffects.FLASHED).method_5578(), "the block hit's stronger flash");
    }

    @Test
    void j10ElasticAsphyxiationPutsTheStunningUltOnTheTargetsHead() {
        suit("elastic_asphyxiation");
        class_1646 villager = summon("minecraft:villager", 0.5, 3.5);
        TestGame.act("key r");

        // The wrap is placed in the villager's `field_6169` slot, and `UltBlockItem.owner`
        // resolves it back to the player.
        class_1799 wrap = villager.method_6118(class_1304.field_6169);
        assertTrue(wrap.method_7909() instanceof UltBlockItem);
        assertSame(G.player, UltBlockItem.owner(wrap, villager));
        assertTrue(ThematicHelper.blockMovement(villager));
        assertTrue(villager.method_6059(ThematicStatusEffects.SUFFOCATE));
        // After 100 ticks the villager can move again.
        TestGame.act("tick 100");
        assertFalse(ThematicHelper.blockMovement(villager));
    }

    @Test
    void j11TheLassoIsDrawnWholeFromTheHeadSlotOnly() {
        class_2960 model = new class_2960("thematic", "geo/item/gold_lasso.geo.json");
        // Both bones start hidden, so any bone left visible afterwards was shown by the slot call.
        GeoBone head = new GeoBone(null, "armorHead"), body = new GeoBone(null, "armorBody");
        head.setHidden(true);
        body.setHidden(true);
        // A two-bone model is placed in GeckoLib's shared cache under the lasso's model path, and
        // the `finally` block removes it so that no other code sees it.
        GeckoLibCache.getBakedModels().put(model, new BakedGeoModel(List.of(head, body)));
        try {
            RenderProvider provider = (RenderProvider) ((GeoItem) JL1.LASSO_ITEM).getRenderProvider().get();
            // The order matters, because the two bones keep their state between calls: the
            // `field_6174` call must leave at least one bone hidden, and the later `field_6169`
            // call must leave both shown.
            for (class_1304 slot : new class_1304[]{class_1304.field_6174, class_1304.field_6169}) {
                TestGame.invoke(provider.getHumanoidArmorModel(G.player, new class_1799(JL1.LASSO_ITEM), slot, new class_572<>((class_630) null)), "applyBoneVisibilityBySlot", slot);
                assertEquals(slot == class_1304.field_6174, body.isHidden() || head.isHidden());
            }
        } finally {
            GeckoLibCache.getBakedModels().remove(model);
        }
    }

    @Test
    void j12BulletTrailsTakeTheLocalPlayersCorpsColour() {
        List<Float> colour = new ArrayList<>();
        // Records each colour passed to `method_22915` and returns itself, the way a chained
        // vertex call expects.
        class_4588 trail = new class_4588() {
            @Override
            public class_4588 method_22915(float red, float green, float blue, float alpha) {
                colour.addAll(List.of(red, green, blue, alpha));
                return this;
            }
        };
        TrailEffectMixin mixin = new TrailEffectMixin();
        // Called once without a suit and once after `rage_charge`: the 0.2 inputs are replaced by
        // green, then red, and the 0.5 alpha passes through unchanged.
        TestGame.invoke(mixin, "redirectColor", trail, 0.2f, 0.2f, 0.2f, 0.5f);
        suit("rage_charge");
        TestGame.invoke(mixin, "redirectColor", trail, 0.2f, 0.2f, 0.2f, 0.5f);
        assertEquals(List.of(0f, 1f, 0f, 0.5f, 1f, 0f, 0f, 0.5f), colour);
    }

    /** The game's DrawContext, keeping the squares filled. */
    public static class Context extends class_332 {
        final List<List<Integer>> fills = new ArrayList<>();

        public Context(class_310 client, class_4597.class_4598 vertexConsumers) {
            super(client, vertexConsumers);
        }

        @Override
        public void method_25294(int x1, int y1, int x2, int y2, int color) {
            fills.add(List.of(x1, y1, x2, y2, color));
        }
    }

    @Test
    void j13AColourTaggedStackGetsALightenedSquareInItsSlot() throws ReflectiveOperationException {
        // `TestGame.weave` applies the overlay mixin to `Context` and returns the woven class,
        // whose first constructor is called with the client and its vertex consumers.
        Context context = (Context) TestGame.weave(DrawContextConstructOverlayMixin.class, Context.class).getConstructors()[0]
                .newInstance(G.client, G.client.method_22940().method_23000());
        class_1799 plain = new class_1799(JL1.LASSO_ITEM), construct = new class_1799(JL1.LASSO_ITEM);
        // Only this stack carries a "color" tag, so it is the only one expected to produce a fill.
        construct.method_7948().method_10569("color", 0x102030);
        for (class_1799 stack : new class_1799[]{plain, construct})
            TestGame.invoke(context, "renderConstructOverlay", G.player, G.world, stack, 16, 32, 0, 0, new CallbackInfo("drawItem", false));
        // The plain stack draws nothing; for the tagged stack drawn at (16, 32) the square runs
        // from 17,33 to 31,47, each channel of 0x102030 rises by 0x66 to 0x768696, and alpha is
        // 0x80.
        assertEquals(List.of(List.of(17, 33, 31, 47, 0x80768696)), context.fills);
    }
}
