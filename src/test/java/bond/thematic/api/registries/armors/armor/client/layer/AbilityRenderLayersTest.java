package bond.thematic.api.registries.armors.armor.client.layer;

import static bond.thematic.TestGame.game;
import static org.junit.jupiter.api.Assertions.*;

import bond.thematic.TestGame;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.armors.armor.ArmorRegistry;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.armors.armor.client.ThematicArmorRenderer;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_572;
import net.minecraft.class_630;
import org.joml.Matrix4f;
import org.joml.Vector3f;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import software.bernie.geckolib.animatable.client.RenderProvider;
import software.bernie.geckolib.cache.GeckoLibCache;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.cache.object.GeoCube;
import software.bernie.geckolib.cache.object.GeoQuad;
import software.bernie.geckolib.cache.object.GeoVertex;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

/** Jobs O1-O5 and R5: what each ability's layer on the suit renderer decides to draw, and the toolkit add-on layers use. */
@ExtendWith(TestGame.class)
class AbilityRenderLayersTest {
    /** The vertices written to the buffer the game hands the layers. */
    private static int vertices;
    private static final class_4588 BUFFER = new class_4588() {
        @Override
        public void method_1344() {
            vertices++;
        }
    };
    private static final class_4597 SOURCE = layer -> BUFFER;

    /** A model bone of one square face that counts how often a layer draws it. */
    private static final class CountedBone extends GeoBone {
        int drawn;

        CountedBone(String name) {
            super(null, name);
            GeoVertex[] corners = {new GeoVertex(new Vector3f(0, 0, 0), 0, 0), new GeoVertex(new Vector3f(1, 0, 0), 1, 0),
                    new GeoVertex(new Vector3f(1, 1, 0), 1, 1), new GeoVertex(new Vector3f(0, 1, 0), 0, 1)};
            getCubes().add(new GeoCube(new GeoQuad[]{new GeoQuad(corners, new Vector3f(0, 0, 1), class_2350.field_11035)},
                    class_243.field_1353, class_243.field_1353, new class_243(1, 1, 0), 0, false));
        }

        @Override
        public boolean isHidden() {
            drawn++;
            return false;
        }
    }

    private ThematicArmor suit;
    private final List<class_2960> models = new ArrayList<>();

    @BeforeEach
    void start() {
        suit = ArmorRegistry.getArmor("spoiler");
    }

    @AfterEach
    void takeOff() {
        models.forEach(GeckoLibCache.getBakedModels()::remove);
    }

    /** Wears the suit with the ability on the next key (r, f, ...); the (loaded) model holds a counted bone of that name. */
    private CountedBone wear(String ability, String model, String bone) {
        suit.addAbility(ability, "key.thematic.ability_" + models.size());
        TestGame.act("wear thematic:spoiler");
        CountedBone counted = new CountedBone(bone);
        models.add(new class_2960("thematic", model));
        GeckoLibCache.getBakedModels().put(new class_2960("thematic", model), new BakedGeoModel(List.of(counted)));
        return counted;
    }

    /** The suit's renderer as the game gets it for the worn chest piece. */
    private ThematicArmorRenderer renderer() {
        class_1799 stack = game().player.method_6118(class_1304.field_6174);
        RenderProvider provider = (RenderProvider) suit.getRenderProvider().get();
        return (ThematicArmorRenderer) provider.getHumanoidArmorModel(game().player, stack, class_1304.field_6174, new class_572<>((class_630) null));
    }

    /** Runs the renderer's layers of that ability id for one bone of the suit. */
    private void draw(String ability, String suitBone) {
        for (GeoRenderLayer<ThematicArmor> layer : renderer().getRenderLayers()) {
            if (layer instanceof BaseThematicRenderLayer<?> own && own.abilityID.equals(ability))
                layer.renderForBone(new class_4587(), suit, new GeoBone(null, suitBone), class_1921.method_23581(), SOURCE, BUFFER, 0, 0, 0);
        }
    }

    @Test
    void aHeldHandBeamIsDrawnFromTheRightArmOnly() {
        CountedBone beam = wear("hand_beam", "geo/armor/willpower_beam.geo.json", "beam");
        draw("hand_beam", "armorRightArm");
        assertEquals(0, beam.drawn);
        TestGame.act("keydown r", "tick 1");
        draw("hand_beam", "armorBody");
        assertEquals(0, beam.drawn);
        draw("hand_beam", "armorRightArm");
        assertEquals(1, beam.drawn);
    }

    @Test
    void heatVisionDrawsItsBeamWhileHeldAndTheEyesGlowWhileHot() {
        CountedBone beam = wear("heat_vision", "geo/item/beam.geo.json", "armorHead");
        CountedBone glow = wear("solar_absorption", "geo/armor/solar_absorption.geo.json", "armorHead");
        draw("heat_vision", "armorHead");
        draw("solar_absorption", "armorHead");
        assertEquals(0, beam.drawn + glow.drawn);
        TestGame.act("keydown r", "tick 5");
        draw("heat_vision", "armorHead");
        assertEquals(1, beam.drawn);
        assertTrue(ThematicAbility.getCooldown(game().player, "heat_vision") > 0);
        draw("solar_absorption", "armorHead");
        assertEquals(1, glow.drawn);
        ThematicAbility.setCooldown(game().player, 0, "heat_vision");
        draw("solar_absorption", "armorHead");
        assertEquals(1, glow.drawn);
    }

    @Test
    void giftOfTheGodsGlowsOverTheMatchingBonesWhileActive() {
        CountedBone gift = wear("gift_of_the_gods", "geo/armor/gifts.geo.json", "armorLeftArm");
        draw("gift_of_the_gods", "armorLeftArm");
        TestGame.act("key r");
        draw("gift_of_the_gods", "armorRightArm");
        assertEquals(0, gift.drawn);
        draw("gift_of_the_gods", "armorLeftArm");
        assertEquals(1, gift.drawn);
    }

    @Test
    void aHeldWaterShieldDrawsTheDomeOverTheBodyIntoTheGamesBuffer() {
        CountedBone dome = wear("water_shield", "geo/item/water_dome.geo.json", "armorBody");
        draw("water_shield", "armorBody");
        TestGame.act("keydown r", "tick 1");
        draw("water_shield", "armorHead");
        assertEquals(0, dome.drawn);
        vertices = 0;
        draw("water_shield", "armorBody");
        assertEquals(1, dome.drawn);
        assertEquals(4, vertices, "the dome's face");
    }

    @Test
    void aHeldFlamethrowerDrawsItsBeamFromTheRightArm() {
        CountedBone beam = wear("flamethrower", "geo/armor/willpower_beam.geo.json", "beam");
        assertTrue(renderer().getRenderLayers().stream().anyMatch(FlamethrowerRenderLayer.class::isInstance));
        draw("flamethrower", "armorRightArm");
        assertEquals(0, beam.drawn);
        TestGame.act("keydown r", "tick 1");
        draw("flamethrower", "armorRightArm");
        assertEquals(1, beam.drawn);
    }

    @Test
    void theWreckingBallIsDrawnWhileRolling() {
        CountedBone ball = wear("wrecking_ball", "geo/armor/fantastic_ball.geo.json", "armorBody");
        draw("wrecking_ball", "armorBody");
        assertEquals(0, ball.drawn);
        TestGame.act("key r");
        draw("wrecking_ball", "armorBody");
        assertEquals(1, ball.drawn);
    }

    @Test
    void anAddOnLayerFindsWearerSuitAbilityAndModelAndSurvivesItsOwnErrors() {
        CountedBone glow = wear("water_shield", "geo/item/addon_glow.geo.json", "glow");
        BaseThematicRenderLayer<ThematicArmor> layer = new BaseThematicRenderLayer<>(renderer(), "water_shield") { };
        assertSame(game().player, layer.getCurrentLivingEntity());
        assertSame(suit, layer.getArmor(layer.getCurrentLivingEntity()));
        assertSame(suit.getAbility("water_shield"), layer.getAbility(suit));
        assertNull(layer.getBakedModel("geo/item/missing.geo.json"));
        assertTrue(layer.getBone(layer.getBakedModel("geo/item/addon_glow.geo.json"), "other").isEmpty());
        class_4587 pose = new class_4587();
        layer.executeWithErrorHandling(pose, class_1921.method_23581(), SOURCE, () -> {
            pose.method_46416(1, 2, 3);
            throw new IllegalStateException("broken model");
        });
        assertEquals(new Matrix4f(), pose.method_23760().method_23761());
        GeoBone bone = layer.getBone(layer.getBakedModel("geo/item/addon_glow.geo.json"), "glow").orElseThrow();
        layer.renderBoneRecursively(pose, suit, bone, layer.createBeaconBeamLayer("textures/armor/glow.png"), SOURCE, 0, 0, 0.5f);
        layer.renderBoneRecursively(pose, suit, bone, null, SOURCE, 0, 0, 0.5f);
        assertEquals(1, glow.drawn);
    }
}
