/*
 * Checks that each ability's render layer on the suit renderer writes vertices only while its
 * ability is in the right state. Each test wears the suit with abilities bound to successive keys
 * and caches a one-bone baked model for each layer. It then asks the chest-piece renderer for its
 * layers and runs the matching ones against a counting buffer. Cached models are removed after
 * each test, so no test sees another's geometry. The flamethrower test swaps the client's entity
 * buffer storage by reflection and restores it in a finally block.
 */
package bond.thematic.api.registries.armors.armor.client.layer;

import static bond.thematic.TestGame.game;
import static org.junit.jupiter.api.Assertions.*;

import bond.thematic.TestGame;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.armors.armor.ArmorRegistry;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.armors.armor.client.ThematicArmorRenderer;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4599;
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

/** Jobs O1-O5 and R5: a layer on the suit renderer draws when it writes vertices into the buffer the game gives it. */
@ExtendWith(TestGame.class)
class AbilityRenderLayersTest {
    /** The game's buffer as a test passes it: every layer's consumer, counting the vertices written. */
    private static final class Buffer implements class_4597, class_4588 {
        /**
         * Grows by one on each call to method_22912, so a layer that draws nothing leaves it at
         * zero.
         */
        int vertices;

        @Override
        public class_4588 getBuffer(class_1921 layer) {
            // Every render type gets the same counting consumer, so vertices from all layers add
            // into one total.
            return this;
        }

        @Override
        public class_4588 method_22912(double x, double y, double z) {
            // Returns itself so chained vertex calls land on the same counter.
            vertices++;
            return this;
        }
    }

    private ThematicArmor suit;
    /**
     * Model ids this test put into the GeckoLib cache; after each test the cleanup removes exactly
     * these.
     */
    private final List<class_2960> models = new ArrayList<>();

    @BeforeEach
    void start() {
        suit = ArmorRegistry.getArmor("spoiler");
    }

    @AfterEach
    void takeOff() {
        // Takes the fake baked models back out of the shared cache, so a later test loads the real
        // models or none.
        models.forEach(GeckoLibCache.getBakedModels()::remove);
    }

    /** Wears the suit with the ability on the next key (r, f, ...); the (loaded) model of the ability holds a bone of that name. */
    private void wear(String ability, String model, String bone) {
        // The key index follows the number of models worn so far: the first call binds ability_0,
        // the second ability_1.
        suit.addAbility(ability, "key.thematic.ability_" + models.size());
        TestGame.act("wear thematic:spoiler");
        models.add(new class_2960("thematic", model));
        GeoBone drawn = new GeoBone(null, bone);
        // One cube with a single quad holding one vertex at the origin, so a layer that draws this
        // bone writes at least one vertex.
        drawn.getCubes().add(new GeoCube(new GeoQuad[]{new GeoQuad(new GeoVertex[]{new GeoVertex(new Vector3f(), 0, 0)}, new Vector3f(0, 1, 0))},
                class_243.field_1353, class_243.field_1353));
        // Replaces whatever model the cache held under that id, so the layer draws this bone.
        GeckoLibCache.getBakedModels().put(new class_2960("thematic", model), new BakedGeoModel(List.of(drawn)));
    }

    /** The suit's renderer as the game gets it for the worn chest piece. */
    private ThematicArmorRenderer renderer() {
        // The renderer is looked up for the stack in the chest slot, as it would be for the worn
        // suit.
        class_1799 stack = game().player.method_6118(class_1304.field_6174);
        RenderProvider provider = (RenderProvider) suit.getRenderProvider().get();
        return (ThematicArmorRenderer) provider.getHumanoidArmorModel(game().player, stack, class_1304.field_6174, new class_572<>((class_630) null));
    }

    /** Runs the renderer's layers of that ability id for one bone of the suit and returns the vertices they wrote. */
    private int draw(String ability, String suitBone) {
        // A fresh buffer for each call, so counts from earlier draws never carry over.
        Buffer buffer = new Buffer();
        for (GeoRenderLayer<ThematicArmor> layer : renderer().getRenderLayers()) {
            // Layers of other abilities, or of other types, are skipped, so the count belongs to
            // this ability alone.
            if (layer instanceof BaseThematicRenderLayer<?> own && own.abilityID.equals(ability))
                layer.renderForBone(new class_4587(), suit, new GeoBone(null, suitBone), class_1921.method_23581(), buffer, buffer, 0, 0, 0);
        }
        // Zero here means none of the matching layers drew anything for that bone.
        return buffer.vertices;
    }

    @Test
    void heatVisionDrawsItsBeamWhileHeldAndTheEyesGlowWhileHot() {
        wear("heat_vision", "geo/item/beam.geo.json", "armorHead");
        wear("solar_absorption", "geo/armor/solar_absorption.geo.json", "armorHead");
        // Before the key is pressed, neither layer draws.
        assertEquals(0, draw("heat_vision", "armorHead") + draw("solar_absorption", "armorHead"));
        // Heat vision sits on ability_0 (key r) and solar absorption on ability_1; holding r for
        // five ticks fires the beam.
        TestGame.act("keydown r", "tick 5");
        assertTrue(draw("heat_vision", "armorHead") > 0);
        assertTrue(ThematicAbility.getCooldown(game().player, "heat_vision") > 0);
        assertTrue(draw("solar_absorption", "armorHead") > 0);
        // Clearing heat vision's cooldown turns the eye glow off, so that layer follows the other
        // ability's cooldown.
        ThematicAbility.setCooldown(game().player, 0, "heat_vision");
        assertEquals(0, draw("solar_absorption", "armorHead"));
    }

    @Test
    void giftOfTheGodsGlowsOverTheMatchingBonesWhileActive() {
        wear("gift_of_the_gods", "geo/armor/gifts.geo.json", "armorLeftArm");
        assertEquals(0, draw("gift_of_the_gods", "armorLeftArm"));
        TestGame.act("key r");
        // The layer draws only on the bone named in its model, so the right arm stays empty.
        assertEquals(0, draw("gift_of_the_gods", "armorRightArm"));
        assertTrue(draw("gift_of_the_gods", "armorLeftArm") > 0);
    }

    @Test
    void aHeldWaterShieldDrawsTheDomeOverTheBody() {
        wear("water_shield", "geo/item/water_dome.geo.json", "armorBody");
        assertEquals(0, draw("water_shield", "armorBody"));
        TestGame.act("keydown r", "tick 1");
        // The dome draws on the body bone only.
        assertEquals(0, draw("water_shield", "armorHead"));
        assertTrue(draw("water_shield", "armorBody") > 0);
    }

    /** The hand beams draw into the client's entity buffer, not the one the layer is given. */
    @Test
    void aHeldFlamethrowerDrawsItsBeamFromTheRightArmIntoTheClientsBuffer() throws ReflectiveOperationException {
        wear("flamethrower", "geo/armor/willpower_beam.geo.json", "beam");
        Buffer buffer = new Buffer();
        // The client's field_20909 storage is replaced so the layer's writes into the client's
        // buffer reach the counting buffer here.
        Field storage = class_310.class.getDeclaredField("field_20909");
        storage.setAccessible(true);
        Object before = storage.get(game().client);
        // An anonymous subclass whose method_23001 hands out the counting buffer for every render
        // type.
        storage.set(game().client, new class_4599() {
            @Override
            public class_4597.class_4598 method_23001() {
                return new class_4597.class_4598() {
                    @Override
                    public class_4588 getBuffer(class_1921 layer) {
                        return buffer;
                    }
                };
            }
        });
        // The finally block puts the original storage back even if an assertion fails, so later
        // tests draw into the real buffer.
        try {
            // The Buffer made inside draw is discarded, so only writes into the client's buffer
            // are counted here.
            draw("flamethrower", "armorRightArm");
            assertEquals(0, buffer.vertices);
            TestGame.act("keydown r", "tick 1");
            // Even while held, the beam draws from the right arm only.
            draw("flamethrower", "armorLeftArm");
            assertEquals(0, buffer.vertices);
            draw("flamethrower", "armorRightArm");
            assertTrue(buffer.vertices > 0);
        } finally {
            storage.set(game().client, before);
        }
    }

    @Test
    void theWreckingBallIsDrawnWhileRolling() {
        wear("wrecking_ball", "geo/armor/fantastic_ball.geo.json", "armorBody");
        assertEquals(0, draw("wrecking_ball", "armorBody"));
        TestGame.act("key r");
        assertTrue(draw("wrecking_ball", "armorBody") > 0);
    }

    @Test
    void anAddOnLayerDrawsItsBoneAndSurvivesItsOwnErrors() {
        wear("water_shield", "geo/item/addon_glow.geo.json", "glow");
        // An empty anonymous subclass gives a plain layer bound to water_shield without a
        // dedicated layer class.
        BaseThematicRenderLayer<ThematicArmor> layer = new BaseThematicRenderLayer<>(renderer(), "water_shield") { };
        Buffer buffer = new Buffer();
        class_4587 pose = new class_4587();
        // The task moves the pose and then throws; the call returns normally, and the next
        // assertion shows the pose is back to identity.
        layer.executeWithErrorHandling(pose, class_1921.method_23581(), buffer, () -> {
            pose.method_46416(1, 2, 3);
            throw new IllegalStateException("broken model");
        });
        assertEquals(new Matrix4f(), pose.method_23760().method_23761());
        GeoBone bone = layer.getBone(layer.getBakedModel("geo/item/addon_glow.geo.json"), "glow").orElseThrow();
        // With no render type given, nothing is written.
        layer.renderBoneRecursively(pose, suit, bone, null, buffer, 0, 0, 0.5f);
        assertEquals(0, buffer.vertices);
        // With the beacon-beam render type for the glow texture, the same bone writes vertices.
        layer.renderBoneRecursively(pose, suit, bone, layer.createBeaconBeamLayer("textures/armor/glow.png"), buffer, 0, 0, 0.5f);
        assertTrue(buffer.vertices > 0);
    }
}
