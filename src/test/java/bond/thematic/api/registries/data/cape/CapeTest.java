/*
 * Tests a suit's cloth cape, simulated as a chain of 16 points joined by 15 sticks and stored as a
 * component on the client player. Each test wears the suit first and afterwards stops the player
 * and turns the brood toggle off. The tests check how the chain hangs, trails and settles under
 * ticks, and that an NBT round trip rebuilds the same points with sticks linked to them. They also
 * check that the first render layer asks for the cape texture on the body bone unless brood is
 * active, and that a one-part cape draws eight vertices.
 */
package bond.thematic.api.registries.data.cape;

import static bond.thematic.TestGame.game;
import static org.junit.jupiter.api.Assertions.*;

import bond.thematic.TestGame;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.armors.armor.client.ThematicArmorRenderer;
import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.api.registries.data.cape.simulation.CapeSimulation;
import bond.thematic.api.registries.data.cape.simulation.Point;
import bond.thematic.api.registries.data.cape.simulation.Simulation;
import bond.thematic.api.registries.data.cape.simulation.SimulationComponent;
import bond.thematic.api.registries.data.cape.simulation.Stick;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_572;
import net.minecraft.class_630;
import net.minecraft.class_746;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import software.bernie.geckolib.animatable.client.RenderProvider;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

/** Job N1: Damian Wayne's cape, stepped by the client tick from its wearer's motion and drawn by the suit's cape layer. */
@ExtendWith(TestGame.class)
class CapeTest {
    private class_746 local;
    private Simulation cape;

    @BeforeEach
    void wearTheCape() {
        TestGame.act("wear thematic:damian_wayne", "tick 1");
        local = game().client.field_1724;
        // The simulation is held across the test, so later ticks are seen through this same
        // object.
        cape = EntityComponents.SIMULATION.get(local).capeSimulation();
    }

    @AfterEach
    void takeOff() {
        // Stops the player and turns brood off so the next test starts from a still, drawable
        // cape.
        local.method_18799(class_243.field_1353);
        ThematicAbility.setActive(local, "toggle_brood", 0, false);
    }

    @Test
    void theCapeHangsFromTheShouldersTrailsBehindAMovingWearerAndSettlesAgain() {
        assertEquals(16, cape.getPoints().size());
        // Point 0 is locked and holds the chain at the shoulders while the other points move.
        assertTrue(cape.getPoints().get(0).locked);
        // Yaw 0 with motion along +z shows up as the free end moving to negative x in the cape's
        // frame.
        local.field_6283 = 0;
        local.method_18799(new class_243(0, 0, 0.2));
        TestGame.act("tick 5");
        Point end = cape.getPoints().get(15);
        assertTrue(end.position.x < -5, "trails at " + end.position.x);
        // Measured in x and y only; after five moving ticks each stick still stays within 0.25 of
        // length 1.
        for (Stick stick : cape.sticks) {
            float dx = stick.pointA.position.x - stick.pointB.position.x, dy = stick.pointA.position.y - stick.pointB.position.y;
            assertEquals(1, Math.sqrt(dx * dx + dy * dy), 0.25);
        }
        local.method_18799(class_243.field_1353);
        TestGame.act("tick 200");
        // At rest the 15 unit sticks hang straight down from point 0, so the end settles near x 0,
        // y -15.
        assertEquals(0, end.position.x, 0.1);
        assertEquals(-15, end.position.y, 0.3);
    }

    @Test
    void theClothIsSavedAndReadBackWithItsWearer() {
        // Sneaking and moving, so the saved state differs from a cape at rest.
        local.method_5660(true);
        local.method_18799(new class_243(0, 0.3, 0.5));
        TestGame.act("tick 3");
        class_2487 saved = new class_2487();
        EntityComponents.SIMULATION.get(local).writeToNbt(saved);
        // A fresh component for the same player starts empty until readFromNbt fills it.
        SimulationComponent copy = new SimulationComponent(local);
        copy.readFromNbt(saved);
        Simulation read = copy.capeSimulation();
        assertTrue(read.isSneaking());
        assertEquals(15, read.sticks.size());
        for (int i = 0; i < 16; i++) {
            assertEquals(cape.getPoints().get(i).position.x, read.getPoints().get(i).position.x);
            // Both current and previous positions must survive the round trip.
            assertEquals(cape.getPoints().get(i).prevPosition.y, read.getPoints().get(i).prevPosition.y);
        }
        // Sticks are rebuilt onto the read points, not copies: stick i joins point i to point i+1,
        // so stick 2 ends at point 3.
        assertSame(read.getPoints().get(3), read.sticks.get(2).pointB);
    }

    @Test
    void theLayerDrawsTheCapeOnTheBodyUnlessBroodIsOn() {
        class_1799 stack = local.method_6118(class_1304.field_6174);
        RenderProvider provider = (RenderProvider) ((ThematicArmor) stack.method_7909()).getRenderProvider().get();
        ThematicArmorRenderer renderer = (ThematicArmorRenderer) provider.getHumanoidArmorModel(local, stack, class_1304.field_6174, new class_572<>((class_630) null));
        // The cape layer is the first one the renderer holds.
        GeoRenderLayer<ThematicArmor> layer = renderer.getRenderLayers().get(0);
        List<String> asked = new ArrayList<>();
        // The buffer does nothing; the buffer source passed below records the name of each render
        // type asked for.
        class_4588 buffer = new class_4588() { };
        Runnable drawBody = () -> layer.renderForBone(new class_4587(), (ThematicArmor) stack.method_7909(), new GeoBone(null, "armorBody"),
                class_1921.method_23581(), l -> { asked.add(l.toString()); return buffer; }, buffer, 0, 0, 0);
        drawBody.run();
        assertTrue(asked.contains("entity_cutout thematic:textures/cape/damian_cape.png"), asked.toString());
        asked.clear();
        ThematicAbility.setActive(local, "toggle_brood", 0, true);
        drawBody.run();
        // With brood active the layer asks for no buffer at all.
        assertEquals(List.of(), asked);
    }

    @Test
    void aCapeOfOnePartIsDrawnAsOneQuadEachSide() {
        class_1799 stack = local.method_6118(class_1304.field_6174);
        ThematicArmor suit = (ThematicArmor) stack.method_7909();
        Cape full = suit.getCape();
        // Same height, width, thickness and texture as the full cape, but with one part; the
        // finally block restores the full cape.
        suit.setCape(new Cape(1, full.height(), full.width(), full.thickness(), full.texture(), null, new CapeSimulation()));
        try {
            TestGame.act("tick 1");
            RenderProvider provider = (RenderProvider) suit.getRenderProvider().get();
            ThematicArmorRenderer renderer = (ThematicArmorRenderer) provider.getHumanoidArmorModel(local, stack, class_1304.field_6174, new class_572<>((class_630) null));
            // A one-element array lets the anonymous buffer count each call to method_1344.
            int[] vertices = {0};
            class_4588 buffer = new class_4588() {
                @Override
                public void method_1344() {
                    vertices[0]++;
                }
            };
            renderer.getRenderLayers().get(0).renderForBone(new class_4587(), suit, new GeoBone(null, "armorBody"), class_1921.method_23581(), l -> buffer, buffer, 0, 0, 0);
            // One quad of four vertices on each of the two sides gives 8.
            assertEquals(8, vertices[0]);
        } finally {
            suit.setCape(full);
        }
    }
}
